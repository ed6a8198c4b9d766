/*
 * Copies BuildConfig constants into the SDK's static XyConfig and ChannelConfig when the
 * application is created, then starts Soul and the SDK. These values are set before any activity's
 * onCreate calls XYSdk.init. Context attachment and configuration changes are forwarded to the SDK
 * after the superclass handles them.
 */
package com.xy.fusionxjqxz;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import com.xy.mid_common.XYSdk;
import com.xy.mid_common.config.ChannelConfig;
import com.xy.mid_common.config.XyConfig;
import com.xy.mid_common.ui.CommonApplication;
import com.ys.soul.Soul;

public class MyApp extends CommonApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // All config fields are assigned before initApplication so the SDK sees the build's values
        // when it starts.
        XyConfig.gameId = BuildConfig.gameId;
        XyConfig.gameFlag = BuildConfig.gameFlag;
        XyConfig.isInit = BuildConfig.isInit;
        XyConfig.isFaInit = BuildConfig.isFaInit;
        XyConfig.payPackageName = BuildConfig.payPackageName;

        ChannelConfig.appChannel = BuildConfig.appChannel;
        ChannelConfig.cAppId = BuildConfig.cAppId;
        ChannelConfig.cAppKey = BuildConfig.cAppKey;
        ChannelConfig.cAppSecret = BuildConfig.cAppSecret;
        ChannelConfig.cAppPublKey = BuildConfig.cAppPublKey;
        ChannelConfig.xyChannelId = BuildConfig.channelId;
        ChannelConfig.productUnit = BuildConfig.product_unit;
        ChannelConfig.ginger = BuildConfig.ginger;
        ChannelConfig.huawei_fenbao = BuildConfig.fenbao;
        ChannelConfig.isHWNewGame = BuildConfig.isHWNewGame;
        // Orientation is set to portrait in code, not taken from BuildConfig.
        ChannelConfig.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

        Soul.litBonfire(this, false);
        XYSdk.getInstance().initApplication(this);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The SDK gets the base context only after super has attached it to this application.
        XYSdk.getInstance().attachBaseContext(this, base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        XYSdk.getInstance().onConfigurationChanged(this, newConfig);
    }
}
