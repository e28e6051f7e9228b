/*
 * Holds userInfo_list, whose nested UserInfo entries carry only a long user_id and icon_big. It is
 * a different type from EndGameCallback.UserInfo despite the shared name.
 */
package com.symevik.shutiao.model;

import java.util.List;

public class MatchInfo {

    private List<UserInfo> userInfo_list;

    public List<UserInfo> getUserInfo_list() {
        return userInfo_list;
    }

    public static class UserInfo {

        private long user_id;
        private String icon_big;

        public long getUser_id() {
            return user_id;
        }

        public String getIcon_big() {
            return icon_big;
        }
    }
}
