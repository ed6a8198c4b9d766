// Stand-in for the channel SDK's (com.xy.mid_common) signed-in account, which can't be had here.
package com.xy.mid_common.bean;

public class XYUserInfo {
    public String id;
    public String token;
    public String loginTime;
}
