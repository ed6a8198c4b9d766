// Stand-in for the game itself (com.cookiesjoy.pal), which is not rebuilt here: it declares the
// entry points that the game calls and logs what the game receives through sendCallback.
package com.cookiesjoy.pal;

import android.app.Activity;
import android.util.Log;

public abstract class GameMainActivity extends Activity {
    public static final String TAG = "Game";

    public abstract void SDKLogin();

    public abstract void SDKLogout();

    public abstract void SDKPay(String rmb, String SDKUid, String roleName, String itemId, String payGoodsName
            , String roleId, String sid, String cpOrderId, String callbackUrl, String extra1, String extraData
            , String server, String roleLevel);

    public abstract void SDKLoginGame(String uid, String serverId, String roleId, String roleName, String serverName, String roleLevel, String roleGEM, String partyName, String unionName, String createRoleTime, String zoneId);

    public abstract void SDKCreateRole(String uid, String serverId, String roleId, String roleName, String serverName, String roleLevel, String roleGEM, String partyName, String unionName, String createRoleTime, String zoneId);

    public abstract void SDKPlayerInfo(String uid, String serverId, String roleId, String roleName, String serverName, String roleLevel, String roleGEM, String partyName, String unionName, String createRoleTime, String zoneId);

    public abstract void showUserAgrement();

    public abstract void helpService(String invokeID, String sid, String roleName, String roleId);

    public abstract void SDKShowCancelAccount();

    public abstract void channlAchiEvement(String eventKey, String eventValue);

    /** Hands a result to the game: here it is logged. */
    public void sendCallback(String code, String data) {
        Log.i(TAG, "sendCallback " + code + " " + data);
    }
}
