/*
 * Read-only record of a long create_date, a room_type_str string and a list of UsersBean entries.
 * Each UsersBean holds user_id as a String, unlike the long user ids in most other models here, so
 * comparing against those needs a conversion.
 */
package com.symevik.shutiao.model;

import java.util.List;

public class PlayedTogetherBean {

    private long create_date;
    private String room_type_str;
    private List<UsersBean> users;

    public long getCreate_date() {
        return create_date;
    }

    public String getRoom_type_str() {
        return room_type_str;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public static class UsersBean {

        private String user_id;
        private String nick;
        private String icon_big;
        private String gender;

        public String getUser_id() {
            return user_id;
        }

        public String getNick() {
            return nick;
        }

        public String getIcon_big() {
            return icon_big;
        }

        public String getGender() {
            return gender;
        }
    }
}
