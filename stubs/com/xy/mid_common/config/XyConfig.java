// Stand-in for the channel SDK's (com.xy.mid_common) game config, which can't be had here.
package com.xy.mid_common.config;

public class XyConfig {
    public static String gameId;
    public static String gameFlag;
    public static boolean isInit;
    public static boolean isFaInit;
    public static String payPackageName;
    /** The server's login and pay switches: "0" closes them. */
    public static String is_login = "1";
    public static String is_pay = "1";
}
