// Stand-in for the channel SDK's (com.xy.mid_common) role report, which can't be had here.
package com.xy.mid_common.config;

public class RoleInfo {
    public String uid;
    public String serverId;
    public String serverName;
    public String roleId;
    public String roleName;
    public String level;
    public String createRoleTime;
}
