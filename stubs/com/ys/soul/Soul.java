// Stand-in for an outside start-up library (com.ys.soul), which can't be had here: it only logs.
package com.ys.soul;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class Soul {
    public static void litBonfire(Context context, boolean debug) {
        Log.i("Soul", "litBonfire " + context.getPackageName() + " " + debug);
    }

    public static String getUserAgent(Application application) {
        Log.i("Soul", "getUserAgent " + application.getPackageName());
        return System.getProperty("http.agent");
    }
}
