// Stand-in for the channel's sign-in and billing SDK (com.xy.mid_common), which can't be had and is
// not rebuilt here. Each call leaves one log line (LogUtil.e) naming the call and what it was given.
// login signs in a local account at once; recharge is billing and always answers unpaid.
package com.xy.mid_common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.xy.mid_common.bean.XYUserInfo;
import com.xy.mid_common.callback.MidCallback;
import com.xy.mid_common.callback.UserListener;
import com.xy.mid_common.config.PayInfo;
import com.xy.mid_common.config.RoleInfo;
import com.xy.mid_common.utils.LogUtil;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.UUID;

public class XYSdk {
    private static final XYSdk INSTANCE = new XYSdk();
    private UserListener userListener;
    private String userId;

    public static XYSdk getInstance() {
        return INSTANCE;
    }

    private static void log(String call, Object... args) {
        StringBuilder line = new StringBuilder(call);
        for (Object arg : args) {
            line.append(' ').append(describe(arg));
        }
        LogUtil.e(line.toString());
    }

    private static String describe(Object arg) {
        if (arg instanceof Object[]) return Arrays.toString((Object[]) arg);
        if (arg instanceof int[]) return Arrays.toString((int[]) arg);
        if (!(arg instanceof PayInfo || arg instanceof RoleInfo)) return String.valueOf(arg);
        StringBuilder fields = new StringBuilder("{");
        for (Field field : arg.getClass().getFields()) {
            try {
                fields.append(field.getName()).append('=').append(field.get(arg)).append(", ");
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return fields.append('}').toString();
    }

    public void initApplication(Application application) {
        log("initApplication", application.getPackageName());
    }

    public void attachBaseContext(Application application, Context base) {
        log("attachBaseContext", base.getPackageName());
    }

    public void onConfigurationChanged(Context context, Configuration newConfig) {
        log("onConfigurationChanged", context.getClass().getSimpleName(), newConfig);
    }

    public void setUserListener(UserListener listener) {
        log("setUserListener", listener != null);
        userListener = listener;
    }

    public void init(Activity activity, MidCallback callback) {
        log("init");
        callback.onSuccess(new Bundle());
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        log("onCreate", savedInstanceState);
    }

    public void onStart(Activity activity) {
        log("onStart");
    }

    public void onResume(Activity activity) {
        log("onResume");
    }

    public void onPause(Activity activity) {
        log("onPause");
    }

    public void onRestart(Activity activity) {
        log("onRestart");
    }

    public void onNewIntent(Activity activity, Intent intent) {
        log("onNewIntent", intent);
    }

    public void onStop(Activity activity) {
        log("onStop");
    }

    public void onDestroy(Activity activity) {
        log("onDestroy");
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult", requestCode, permissions, grantResults);
    }

    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        log("onWindowFocusChanged", hasFocus);
    }

    public void onSaveInstanceState(Activity activity, Bundle outState) {
        log("onSaveInstanceState");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult", requestCode, resultCode, data);
    }

    public void onBackPressed(Activity activity) {
        log("onBackPressed");
        activity.finish();
    }

    public boolean onKeyDown(Activity activity, int keyCode, KeyEvent event) {
        log("onKeyDown", keyCode);
        activity.finish();
        return true;
    }

    /** Signs in a local account at once: the id stays until logout, the token is new each time. */
    public void login(Activity activity) {
        log("login");
        if (userId == null) {
            userId = UUID.randomUUID().toString();
        }
        XYUserInfo userInfo = new XYUserInfo();
        userInfo.id = userId;
        userInfo.token = UUID.randomUUID().toString();
        userInfo.loginTime = String.valueOf(System.currentTimeMillis() / 1000);
        userListener.loginSuccess(userInfo);
    }

    public void logout(Activity activity) {
        log("logout");
        userId = null;
        userListener.logout();
    }

    /** Billing is not rebuilt: every order answers unpaid. */
    public void recharge(Activity activity, PayInfo payInfo, MidCallback callback) {
        log("recharge", payInfo);
        callback.onFail(-1, "unpaid");
    }

    public void loadGameInfo(Activity activity, RoleInfo roleInfo) {
        log("loadGameInfo", roleInfo);
    }

    public void createRoleInfo(Activity activity, RoleInfo roleInfo) {
        log("createRoleInfo", roleInfo);
    }

    public void upgradeRoleInfo(Activity activity, RoleInfo roleInfo) {
        log("upgradeRoleInfo", roleInfo);
    }

    public void showUserAgrement(Activity activity) {
        log("showUserAgrement");
    }

    public void showHelpService(String uid, String serverId, String roleName, String roleId, Activity activity) {
        log("showHelpService", uid, serverId, roleName, roleId);
    }

    public void SDKShowCancelAccount(Activity activity) {
        log("SDKShowCancelAccount");
    }

    public void channlAchiEvement(Activity activity, String eventKey, String eventValue) {
        log("channlAchiEvement", eventKey, eventValue);
    }
}
