// Stand-in for the channel SDK's (com.xy.mid_common) base Application, which can't be had here.
package com.xy.mid_common.ui;

import android.app.Application;

public class CommonApplication extends Application {
}
