/*
 * Brings the app up as Android would, with Robolectric as the host. launch() reads the launcher
 * activity from the manifest through the package manager and builds it. Both test classes call it,
 * so every test starts the activity the same way. start() prints what application start-up already
 * logged, then streams later log lines live while launching.
 */
package com.xy.fusionxjqxz;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android does, with Robolectric as the host: MyApp from the manifest, then the
 * launcher activity through create, start and resume, printing what reached the SDK and the game.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Launches the activity that the launcher intent names, through create, start and resume. */
    static ActivityController<MainActivity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // This is null when the manifest declares no launcher activity, and getComponent then
        // throws.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<MainActivity> activity = (Class<MainActivity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // SDK lifecycle calls are logged before this returns.
        return Robolectric.buildActivity(activity, intent).setup();
    }

    @Test
    public void start() throws Exception {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        // The stream is set only after the stored lines are printed, so the start-up lines do not
        // appear twice.
        ShadowLog.stream = System.out;
        System.out.println("Launched: " + launch().get().getClass().getName());
    }
}
