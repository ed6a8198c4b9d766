/*
 * Checks what start-up leaves behind under Robolectric, which creates MyApp from the manifest
 * before each test. The first test reads the static config MyApp filled in and the log lines it
 * wrote. The second clears the log, launches the launcher activity through StartApp.launch and
 * compares the calls that reached the SDK in order. logs(tag) is shared with MainActivityTest.
 */
package com.xy.fusionxjqxz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import com.xy.mid_common.config.ChannelConfig;
import com.xy.mid_common.config.XyConfig;
import com.xy.mid_common.utils.LogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * ShadowLog keeps every Log call of the current test; this keeps the messages of one tag in
     * logging order, so a test can compare a whole sequence of calls with one List.equals.
     */
    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
    }

    @Test
    public void appStartFillsTheConfigAndStartsTheSdk() {
        assertEquals("599", XyConfig.gameId);
        assertEquals("xjqxz", XyConfig.gameFlag);
        assertEquals("com.xy.xjqxz.aligames", XyConfig.payPackageName);
        assertEquals("uc", ChannelConfig.appChannel);
        assertEquals("6143147", ChannelConfig.xyChannelId);
        assertEquals("元", ChannelConfig.productUnit);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ChannelConfig.screenOrientation);
        // Exactly one Soul line is expected: litBonfire with debug false, called once during
        // application start.
        assertEquals(List.of("litBonfire com.xy.fusionxjqxz false"), logs("Soul"));

        // Start-up sends no configuration change, so one is sent by hand to check that MyApp
        // passes it on to the SDK.
        RuntimeEnvironment.getApplication().onConfigurationChanged(new Configuration());
        List<String> calls = logs(LogUtil.TAG);
        // attachBaseContext has to come before initApplication, as Android attaches the base
        // context before the application's onCreate.
        assertEquals(List.of("attachBaseContext com.xy.fusionxjqxz", "initApplication com.xy.fusionxjqxz"),
                calls.subList(0, 2));
        // Only the prefix is compared: XYSdk logs the context's simple class name (MyApp), then
        // the Configuration's text, which varies.
        assertTrue(calls.get(2).startsWith("onConfigurationChanged MyApp "));
    }

    @Test
    public void activityStartRegistersTheListenerBeforeInit() throws Exception {
        // Dropping the application's start-up lines leaves only the activity's calls in the
        // comparison.
        ShadowLog.clear();
        StartApp.launch();
        // setUserListener must come before init, because XYSdk.login later hands its result to
        // that listener; "onCreate null" is the null saved state of a fresh start.
        assertEquals(List.of("SDKOnCreate", "setUserListener true", "init", "onCreate null", "SDKOnCreate",
                "onStart", "onResume"), logs(LogUtil.TAG));
        assertEquals(List.of("getUserAgent com.xy.fusionxjqxz"), logs("Soul"));
    }
}
