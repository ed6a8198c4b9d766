/*
 * Drives MainActivity's game-facing methods, key handling and lifecycle and checks, by log lines,
 * what reached the SDK (tag LogUtil.TAG) and what reached the game (tag "Game"). Each test starts
 * from a freshly launched activity with a cleared log, so the compared lists hold only that test's
 * calls. Paying goes through XyUtil.isFastClick, whose last-click time is static and outlives a
 * test, so paying tests move a static clock forward first. Tests that close login or pay through
 * the static XyConfig switches reopen them in finally so that later tests are not affected.
 */
package com.xy.fusionxjqxz;

import static com.xy.fusionxjqxz.AppStartTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.xy.mid_common.callback.UserListener;
import com.xy.mid_common.config.XyConfig;
import com.xy.mid_common.utils.LogUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The Android clock restarts each test while XyUtil keeps its last click, so time only moves on. */
    private static long clock;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * Clearing after the launch drops the start-up calls, so index 0 of sdkCalls() is the test's
     * own first call.
     */
    @Before
    public void launch() throws Exception {
        controller = StartApp.launch();
        activity = controller.get();
        ShadowLog.clear();
    }

    private static List<String> sdkCalls() {
        return logs(LogUtil.TAG);
    }

    /**
     * Fixed arguments that payHandsEveryArgumentToRecharge matches one by one; only extra1 varies
     * between calls.
     */
    private void pay(String extra1) {
        activity.SDKPay("6", "uid1", "hero", "item1", "gems", "role1", "sid1", "order1", "cb1", extra1, "x2",
                "server1", "lv10");
    }

    /**
     * Each wait adds 2000 ms, more than the one-second window of isFastClick, so this pay is never
     * dropped. For example, last click at 4000 and this one at 6000: 6000 - 4000 = 2000, which is
     * not under 1000.
     */
    private void payAfterAWait(String extra1) {
        SystemClock.setCurrentTimeMillis(clock += 2000);
        pay(extra1);
    }

    @Test
    public void loginReachesTheGameWithTheAccount() throws Exception {
        activity.SDKLogin();
        assertEquals(List.of("login"), sdkCalls().subList(0, 1));
        String callback = logs("Game").get(0);
        assertTrue(callback.startsWith("sendCallback 90001 "));
        // 19 is the length of "sendCallback 90001 ", so what remains is the JSON data the game
        // received.
        JSONObject result = new JSONObject(callback.substring(19));
        assertEquals("7001012005", result.getString("channel"));
        assertEquals("599", result.getString("gid"));
        // These come from XYSdk.login: random UUIDs for the id and token, and epoch seconds for
        // the time. They change on every run, so the test only checks that they are not empty.
        for (String key : new String[] {"userid", "token", "time"}) {
            assertFalse(key, result.getString(key).isEmpty());
        }
    }

    @Test
    public void loginIsBlockedWhenTheServerClosesIt() {
        // "0" closes login; finally reopens it even when the call throws, because the field is
        // static.
        XyConfig.is_login = "0";
        try {
            activity.SDKLogin();
        } finally {
            XyConfig.is_login = "1";
        }
        assertEquals("该游戏已限制登陆了，谢谢！", ShadowToast.getTextOfLatestToast());
        // The block applies before the SDK is asked, so neither the SDK nor the game logs
        // anything.
        assertEquals(List.of(), sdkCalls());
        assertEquals(List.of(), logs("Game"));
    }

    @Test
    public void logoutReachesTheGame() {
        activity.SDKLogout();
        assertEquals(List.of("logout"), sdkCalls().subList(0, 1));
        // Logout hands the game empty data, so the line ends with the space after the code.
        assertEquals(List.of("sendCallback 90002 "), logs("Game"));
    }

    @Test
    public void payHandsEveryArgumentToRecharge() {
        payAfterAWait("e1");
        // XYSdk.describe prints PayInfo's public fields as "name=value, ", so matching each field
        // with its trailing comma keeps money=6 from also matching money=60.
        String recharge = sdkCalls().get(0);
        assertTrue(recharge.startsWith("recharge {"));
        for (String field : new String[] {"money=6,", "gameUid=uid1,", "roleName=hero,", "productId=item1,",
                "productName=gems,", "roleId=role1,", "serverId=sid1,", "orderId=order1,", "callbackUrl=cb1,",
                "extra1=e1,", "extra2=x2,", "serverName=server1,", "roleLevel=lv10,"}) {
            assertTrue(field, recharge.contains(field));
        }
    }

    @Test
    public void payRules() {
        XyConfig.is_pay = "0";
        try {
            // While pay is closed, the waited call shows the closed-pay toast.
            payAfterAWait("e1");
            assertEquals("该游戏已限制支付，谢谢！", ShadowToast.getTextOfLatestToast());
            // No clock move here, so less than a second has passed and isFastClick returns true.
            pay("e1");
            assertEquals("a fast repeat is dropped before the pay check", 1, ShadowToast.shownToastCount());
        } finally {
            XyConfig.is_pay = "1";
        }
        // Neither call reached recharge: one was stopped by the closed switch and the other by the
        // fast-click check.
        assertEquals(List.of(), sdkCalls());

        // null, the empty string and the text "null" are all expected to reach recharge as an
        // empty extra1.
        for (String extra1 : new String[] {null, "", "null"}) {
            payAfterAWait(extra1);
            assertTrue(extra1, sdkCalls().get(sdkCalls().size() - 1).contains(" extra1=,"));
            List<String> logged = logs("SDKPay extra1: ");
            assertEquals("a null extra is logged, as a device's log takes no null", String.valueOf(extra1),
                    logged.get(logged.size() - 1));
        }
        // An immediate repeat is a fast click and is dropped, so the count stays at the three
        // waited calls.
        pay("e1");
        assertEquals(3, sdkCalls().size());
    }

    @Test
    public void roleReportsReachTheSdk() {
        // All three get the same eleven arguments. Only those that RoleInfo has fields for are
        // checked, so roleGEM, partyName, unionName and zoneId are not.
        activity.SDKLoginGame("u1", "s1", "r1", "hero", "area1", "5", "gem", "party", "union", "t1", "z1");
        activity.SDKCreateRole("u1", "s1", "r1", "hero", "area1", "5", "gem", "party", "union", "t1", "z1");
        activity.SDKPlayerInfo("u1", "s1", "r1", "hero", "area1", "5", "gem", "party", "union", "t1", "z1");
        List<String> calls = sdkCalls();
        // Expected pairing, in call order: SDKLoginGame gives loadGameInfo, SDKCreateRole gives
        // createRoleInfo and SDKPlayerInfo gives upgradeRoleInfo.
        String[] names = {"loadGameInfo {", "createRoleInfo {", "upgradeRoleInfo {"};
        for (int i = 0; i < 3; i++) {
            assertTrue(calls.get(i), calls.get(i).startsWith(names[i]));
            for (String field : new String[] {"uid=u1,", "serverId=s1,", "serverName=area1,", "roleId=r1,",
                    "roleName=hero,", "level=5,", "createRoleTime=t1,"}) {
                assertTrue(field, calls.get(i).contains(field));
            }
        }
    }

    @Test
    public void sdkPagesOpen() {
        activity.showUserAgrement();
        activity.helpService("invoke1", "sid1", "hero", "role1");
        activity.SDKShowCancelAccount();
        // Cancel account is expected to give two lines under the SDK tag: XYSdk's own line, then
        // the "xysdk" line.
        assertEquals(List.of("showUserAgrement", "showHelpService invoke1 sid1 hero role1", "SDKShowCancelAccount",
                "xysdk   SDKShowCancelAccount"), sdkCalls());
    }

    @Test
    public void channelAchievementReachesTheSdk() {
        activity.channlAchiEvement("level", "30");
        assertEquals(List.of("channlAchiEvement level 30"), sdkCalls());
    }

    @Test
    public void backGoesToTheSdkAndOtherKeysDoNothing() {
        // A key other than back returns false, reaches no SDK method and leaves the activity
        // running.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        assertEquals(List.of(), sdkCalls());
        assertFalse(activity.isFinishing());

        // 4 is KEYCODE_BACK. XYSdk.onKeyDown and onBackPressed each finish the activity, which is
        // why isFinishing is true afterwards.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        activity.onBackPressed();
        assertEquals(List.of("onKeyDown 4", "onBackPressed"), sdkCalls());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleEventsReachTheSdk() throws Exception {
        // The current configuration is copied and only its orientation changed, so the change is
        // real and carries the " land " checked below.
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Each controller step should add exactly one SDK line, in this order, between the pause
        // and the final saveInstanceState.
        controller.pause().stop().restart().resume().newIntent(new Intent("open"))
                .configurationChange(landscape).windowFocusChanged(false).pause().saveInstanceState(new Bundle());
        activity.onRequestPermissionsResult(7, new String[] {"CAMERA"}, new int[] {0});
        activity.onActivityResult(8, -1, null);
        // mUserListener is read by reflection so that its resume() can be called directly. The
        // expected list shows it forwards to the SDK's onResume.
        Field listener = MainActivity.class.getDeclaredField("mUserListener");
        listener.setAccessible(true);
        ((UserListener) listener.get(activity)).resume();
        // destroy is expected to log onDestroy and then SDKOnDestroy.
        controller.stop().destroy();
        List<String> calls = sdkCalls();
        assertEquals(List.of("onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent",
                "onConfigurationChanged", "onWindowFocusChanged", "onPause", "onSaveInstanceState",
                "onRequestPermissionsResult", "onActivityResult", "onResume", "onStop", "onDestroy", "SDKOnDestroy"),
                calls.stream().map(call -> call.split(" ")[0]).toList());
        assertEquals("onNewIntent Intent { act=open }", calls.get(5));
        assertTrue(calls.get(6).startsWith("onConfigurationChanged MainActivity {"));
        assertTrue(calls.get(6).contains(" land "));
        // Arrays are printed by Arrays.toString in XYSdk.describe, and a null result Intent prints
        // as "null".
        assertEquals(List.of("onWindowFocusChanged false", "onPause", "onSaveInstanceState",
                "onRequestPermissionsResult 7 [CAMERA] [0]", "onActivityResult 8 -1 null"), calls.subList(7, 12));
    }
}
