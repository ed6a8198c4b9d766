// Stand-in for the channel SDK's (com.xy.mid_common) account listener, which can't be had here.
package com.xy.mid_common.callback;

import com.xy.mid_common.bean.XYUserInfo;

public interface UserListener {
    void loginSuccess(XYUserInfo userInfo);

    void loginFail(int errorCode, String des);

    void logout();

    void resume();
}
