// Stand-in for the Tencent IM SDK: the logged-in user's profile fields kept in memory.
package com.tencent.imsdk;

import java.util.HashMap;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager instance = new TIMFriendshipManager();
    private final HashMap<String, Object> selfProfile = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack cb) {
        if (TIMManager.getInstance().getLoginUser().isEmpty()) {
            TIMManager.answer(TIMManager.ERR_NOT_LOGGED_IN, "not logged in", cb);
            return;
        }
        selfProfile.putAll(profile);
        TIMManager.answer(0, null, cb);
    }
}
