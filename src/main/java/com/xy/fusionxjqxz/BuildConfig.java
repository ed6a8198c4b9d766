package com.xy.fusionxjqxz;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.xy.xjqxz.aligames";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "仙剑奇侠传_ucUc";
  public static final String FLAVOR_channel = "uc";
  public static final String FLAVOR_app = "仙剑奇侠传_uc";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "1.1.11";
  public static final String channelFlag = "xy";
  public static final String gameFlag = "xjqxz";
  public static final String gameId = "599";
  public static final String game_channel = "7001012005";
  public static final String game_opName = "xy3";
  public static final String game_pid = "7001001001";
  public static final String appChannel = "uc";
  public static final String cAppId = "YOUR_CHANNEL_APP_ID";
  public static final String cAppSecret = "";
  public static final String cAppKey = "";
  public static final String cAppPublKey = "";
  public static final String channelId = "6143147";
  public static final String payPackageName = "com.xy.xjqxz.aligames";
  public static final String merchantName = "";
  public static final String product_unit = "元";
  public static final String ginger = "one";
  public static final boolean isInit = true;
  public static final boolean isFaInit = false;
  public static final int exchangeRate = 10;
  public static final boolean isXYPlat = true;
  public static final boolean isExit = true;
  public static final boolean fenbao = false;
  public static final boolean isHWNewGame = true;
}
