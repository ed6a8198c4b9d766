/*
 * Connects the game's activity to the XYSdk singleton. Each lifecycle callback is forwarded to the
 * SDK. The game-facing hooks (login, logout, pay, role reports, help, account cancel,
 * achievements) turn the strings the game passes in into SDK calls. onCreate registers
 * mUserListener before init, so SDK login and logout results come back through it and reach the
 * game through sendCallback under event codes 90001 and 90002. Login and pay first check the
 * string switches XyConfig.is_login and XyConfig.is_pay; the value "0" blocks the action with a
 * long toast.
 */
package com.xy.fusionxjqxz;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.cookiesjoy.pal.GameMainActivity;
import com.xy.mid_common.XYSdk;
import com.xy.mid_common.bean.XYUserInfo;
import com.xy.mid_common.callback.MidCallback;
import com.xy.mid_common.callback.UserListener;
import com.xy.mid_common.config.PayInfo;
import com.xy.mid_common.config.RoleInfo;
import com.xy.mid_common.config.XyConfig;
import com.xy.mid_common.utils.LogUtil;
import com.xy.mid_common.utils.XyUtil;
import com.ys.soul.Soul;

import org.json.JSONObject;

public class MainActivity extends GameMainActivity {

    private Bundle mSavedInstanceState;
    /**
     * 登录回调
     */
    private UserListener mUserListener = new UserListener() {
        // Packs the SDK user into JSON with userid, token and time, adds the build's game_channel
        // and gameId, and sends the text to the game as event 90001.
        @Override
        public void loginSuccess(XYUserInfo userInfo) {
            JSONObject result = new JSONObject();
            // The send comes after the catch, so if any put throws, the keys added before it are
            // still sent.
            try {
                result.put("userid", userInfo.id);
                result.put("token", userInfo.token);
                result.put("time", userInfo.loginTime);
                result.put("channel", BuildConfig.game_channel);
                result.put("gid", BuildConfig.gameId);
            } catch (Exception e) {
            }
            LogUtil.e("loginSuccess userid = " + userInfo.id);
            sendCallback("90001", result.toString());
        }

        @Override
        public void loginFail(int errorCode, String des) { }

        @Override
        public void logout() {
            LogUtil.e("logout = ");
            // Logout reaches the game as event 90002 with an empty payload.
            sendCallback("90002", "");
        }

        @Override
        public void resume() {
            // An SDK resume request re-runs this activity's onResume, which in turn forwards
            // onResume to the SDK.
            onResume();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The listener is set before init and before the SDK's onCreate, so login events raised
        // during startup already have a receiver.
        LogUtil.e("SDKOnCreate");
        mSavedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);
        XYSdk.getInstance().setUserListener(mUserListener);
        Soul.getUserAgent(this.getApplication());
        // Both init callbacks are empty, so success and failure of init are not reported from
        // here.
        XYSdk.getInstance().init(this, new MidCallback() {
            @Override
            public void onSuccess(Bundle bundle) { }

            @Override
            public void onFail(int code, String msg) { }

        });

        // The SDK's onCreate gets the same saved-state bundle as the superclass.
        XYSdk.getInstance().onCreate(this, savedInstanceState);
        LogUtil.e("SDKOnCreate");
    }

    @Override
    protected void onResume() {
        super.onResume();
        XYSdk.getInstance().onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        XYSdk.getInstance().onStart(this);
    }

    @Override
    protected void onPause() {
        // Pause and destroy reach the SDK before the superclass, the reverse of start, resume,
        // stop and the other callbacks, where super runs first.
        XYSdk.getInstance().onPause(this);
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        XYSdk.getInstance().onRestart(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        XYSdk.getInstance().onNewIntent(this, intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        XYSdk.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        XYSdk.getInstance().onDestroy(this);
        LogUtil.e("SDKOnDestroy");
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[]
            permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        XYSdk.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        XYSdk.getInstance().onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        XYSdk.getInstance().onWindowFocusChanged(this, hasFocus);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        XYSdk.getInstance().onSaveInstanceState(this, outState);
    }

    @Override
    public void onBackPressed() {
        Log.i("Main", "onBackPressed");
        // Back is handed to the SDK only; super.onBackPressed is not called here, so what a back
        // press does depends on the SDK.
        XYSdk.getInstance().onBackPressed(this);
    }


    /**
     * 登录接口，登录被限制时只提示
     */
    @Override
    public void SDKLogin() {
        Log.i("Main", "SDKLogin");
        // Only the exact string "0" blocks login; any other value goes on to the SDK login.
        if (XyConfig.is_login.equals("0")) {
            Toast.makeText(this, "该游戏已限制登陆了，谢谢！", Toast.LENGTH_LONG)
                    .show();
            return;
        }
        XYSdk.getInstance().login(this);
    }

    /**
     * 注销当前账号
     */
    @Override
    public void SDKLogout() {
        Log.i("Main", "SDKLogout");
        XYSdk.getInstance().logout(this);
    }

    /**
     * 支付接口
     */
    @Override
    public void SDKPay(String rmb, String SDKUid, String roleName, String itemId, String payGoodsName
            , String roleId, String sid, String cpOrderId, String callbackUrl, String extra1, String extraData
            , String server, String roleLevel) {
        Log.i("Main", "SDKPay");
        Log.v("SDKPay rmb: ", rmb);
        Log.v("SDKPay SDKUid: ", SDKUid);
        // Concatenating with "" logs a null roleName or extra as "null".
        Log.v("SDKPay roleName: ", roleName+"");
        Log.v("SDKPay itemId: ", itemId);
        Log.v("SDKPay serverId: ", sid);
        Log.v("SDKPay orderId: ", cpOrderId);
        Log.v("SDKPay callbackUrl: ", callbackUrl);
        Log.v("SDKPay extra1: ", extra1+"");
        Log.v("SDKPay extra2: ", extraData+"");
        // The fast-click guard runs before the is_pay check, so a rapid repeat tap returns
        // silently, even when pay is blocked and would otherwise show the toast.
        if (XyUtil.isFastClick()) {
            return;
        }
        if (XyConfig.is_pay.equals("0")) {
            Toast.makeText(this, "该游戏已限制支付，谢谢！", Toast.LENGTH_LONG).show();
            return;
        }
        // Fields are copied one to one from the arguments; rmb stays a string and is not converted
        // here.
        PayInfo payInfo = new PayInfo();
        // 商品价格
        payInfo.money = rmb;

        // 商品ID
        payInfo.productId = itemId;
        // 商品名称
        payInfo.productName = payGoodsName;
        // 游戏方唯一标识id
        payInfo.gameUid = SDKUid;
        // 服务器订单号
        payInfo.orderId = cpOrderId;
        payInfo.serverId = sid;
        payInfo.serverName = server;
        payInfo.roleId = roleId;
        payInfo.roleName = roleName;
        // 游戏角色等级
        payInfo.roleLevel = roleLevel;
        payInfo.callbackUrl = callbackUrl;
        // A null, empty or literal "null" extra1 becomes an empty string, for example extra1 =
        // "null" gives ""; extraData goes through unchanged.
        if (TextUtils.isEmpty(extra1) || extra1.equals("null")) {
            payInfo.extra1 = "";
        } else {
            payInfo.extra1 = extra1;
        }
        payInfo.extra2 = extraData;
        // 支付调用
        XYSdk.getInstance().recharge(this, payInfo, new MidCallback() {
            @Override
            public void onSuccess(Bundle bundle) {

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * 游戏角色登录成功时接口
     */
    @Override
    public void SDKLoginGame(String uid, String serverId, String roleId, String roleName, String serverName, String roleLevel, String roleGEM, String partyName, String unionName, String createRoleTime, String zoneId) {
        Log.i("Main", "SDKLoginGame");
        Log.i("SDKLoginGame", "uid=" + uid);
        Log.i("SDKLoginGame", "sid=" + serverId);
        Log.i("SDKLoginGame", "roleId=" + roleId);
        // The same seven fields fill RoleInfo here, in SDKCreateRole and in SDKPlayerInfo; only
        // the SDK call differs (loadGameInfo, createRoleInfo, upgradeRoleInfo). roleGEM,
        // partyName, unionName and zoneId are accepted but not copied.
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.uid = uid;
        roleInfo.serverId = serverId;


        roleInfo.serverName = serverName;

        roleInfo.roleId = roleId;

        roleInfo.roleName = roleName;

        roleInfo.level = roleLevel;

        roleInfo.createRoleTime = createRoleTime;

        XYSdk.getInstance().loadGameInfo(this, roleInfo);
    }

    /**
     * 游戏创建角色
     */
    @Override
    public void SDKCreateRole(String uid, String serverId, String roleId, String roleName, String serverName, String roleLevel, String roleGEM, String partyName, String unionName, String createRoleTime, String zoneId) {
        Log.i("Main", "SDKCreateRole");
        Log.i("SDKCreateRole", "uid=" + uid);
        Log.i("SDKCreateRole", "sid=" + serverId);
        Log.i("SDKCreateRole", "roleId=" + roleId);
        Log.i("SDKCreateRole", "roleName=" + roleName);
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.uid = uid;
        roleInfo.serverId = serverId;

        roleInfo.serverName = serverName;

        roleInfo.roleId = roleId;

        roleInfo.roleName = roleName;

        roleInfo.level = roleLevel;

        roleInfo.createRoleTime = createRoleTime;
        XYSdk.getInstance().createRoleInfo(this, roleInfo);
    }

    @Override
    public void SDKPlayerInfo(String uid, String serverId, String roleId, String roleName, String serverName, String roleLevel, String roleGEM, String partyName, String unionName, String createRoleTime, String zoneId) {
        Log.i("Main", "SDKPlayerInfo");
        Log.i("SDKPlayerInfo", "serverId=" + serverId);
        Log.i("SDKPlayerInfo", "area=" + serverName);
        Log.i("SDKPlayerInfo", "role=" + roleName);
        Log.i("SDKPlayerInfo", "rank=" + roleLevel);
        // partyName is only logged; it does not go into RoleInfo.
        Log.i("SDKPlayerInfo", "sociaty=" + partyName);

        RoleInfo roleInfo = new RoleInfo();
        roleInfo.uid = uid;

        roleInfo.serverId = serverId;


        roleInfo.serverName = serverName;

        roleInfo.roleId = roleId;

        roleInfo.roleName = roleName;

        roleInfo.level = roleLevel;

        roleInfo.createRoleTime = createRoleTime;

        XYSdk.getInstance().upgradeRoleInfo(this, roleInfo);
    }

    @Override
    public void showUserAgrement() {
        XYSdk.getInstance().showUserAgrement(this);
        Log.e("xysdk", "SDKCallUserAgreement");
    }

    /**
     * 客服接口
     *
     * @param roleName 角色名称
     * @param roleId 角色ID
     */
    @Override
    public void helpService(String invokeID, String sid, String roleName, String roleId) {
        // invokeID is logged under the label SDKUid and passed first; showHelpService takes the
        // activity last, unlike most SDK calls here.
        Log.e("XYSDK", "helpService SDKUid:" + invokeID + "||sid:" + sid + "||roleName:" + roleName + "||roleId:" + roleId);
        XYSdk.getInstance().showHelpService(invokeID, sid, roleName, roleId, this);
    }

    /**
     * 账号注销接口
     */
    @Override
    public void SDKShowCancelAccount() {
        XYSdk.getInstance().SDKShowCancelAccount(this);
        LogUtil.e("xysdk   SDKShowCancelAccount");
    }

    /**
     * onKeyDown接口
     *
     * @param keyCode 按键码
     * @param event   按键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back-key down event goes to the SDK, and its boolean tells Android whether the
        // key was consumed; every other key returns false without calling the superclass
        // onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return XYSdk.getInstance().onKeyDown(this, keyCode, event);
        }
        return false;
    }

    /**
     * onActivityResult接口
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass handles the result first; the SDK then gets the same request code, result
        // code and data.
        super.onActivityResult(requestCode, resultCode, data);
        XYSdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * 渠道成就事件接口
     */
    @Override
    public void channlAchiEvement(String eventKey, String eventValue) {
        Log.e("xysdk", "channlAchiEvement");
        // eventKey and eventValue are passed to the SDK as given, with no check or change.
        XYSdk.getInstance().channlAchiEvement(this, eventKey, eventValue);
    }
}
