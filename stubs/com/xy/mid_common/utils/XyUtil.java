// Stand-in for the channel SDK's (com.xy.mid_common) utilities, which can't be had here.
package com.xy.mid_common.utils;

import android.os.SystemClock;

public class XyUtil {
    private static long lastClick = -1;

    /** True when the previous call was under a second ago. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClick >= 0 && now - lastClick < 1000;
        lastClick = now;
        return fast;
    }
}
