// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served here): the logged-in user's own
// profile.
package com.tencent.imsdk;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private String nickName = "";

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /** Needs a login, as the real service does. */
    public void modifyProfile(ModifyUserProfileParam param, TIMCallBack callBack) {
        if (TIMManager.getInstance().getLoginUser().isEmpty()) {
            callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (param.nickName != null) {
            nickName = param.nickName;
        }
        callBack.onSuccess();
    }

    String getNickName() {
        return nickName;
    }

    public static class ModifyUserProfileParam {
        private String nickName;

        public ModifyUserProfileParam setNickname(String nickName) {
            this.nickName = nickName;
            return this;
        }
    }
}
