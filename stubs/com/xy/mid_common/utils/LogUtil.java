// Stand-in for the channel SDK's (com.xy.mid_common) log helper, which can't be had here.
package com.xy.mid_common.utils;

import android.util.Log;

public class LogUtil {
    public static final String TAG = "mid_common";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
