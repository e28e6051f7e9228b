/*
 * Carries a notice with a message, a name and one nested user record; it matches NoticeBeanType2
 * without the mode and sound-effects fields. The user record is built through a constructor that
 * takes the user id, and everything else is set afterwards through setters.
 */
package com.symevik.shutiao.model;

import java.io.Serializable;

public class NoticeBeanType5 extends BaseNoticeBean implements Serializable {

    /**
     * Package-private, like name, so model-package classes can read it directly; null until set.
     */
    String message;
    String name;
    /**
     * Private and null until setUser_info is called.
     */
    private UserListBean user_info;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public UserListBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserListBean user_info) {
        this.user_info = user_info;
    }


    /**
     * A distinct type from NoticeBeanType2.UserListBean even though the fields match, so values
     * must be copied field by field to move between the two.
     */
    public static class UserListBean implements Serializable {
        private long   user_id   = -1;//用户id
        private int    group_id;//在分组里的分组id
        private String user_name;//用户名字
        private boolean is_owner;
        private boolean is_room;
        private int     room_index;//房间号码标记，默认为0
        private boolean is_ready;//是否准备，true准备，false未准备
        private String  icon_big;
        /**
         * Like the other booleans here, false until set.
         */
        private boolean is_robot;

        public boolean isIs_robot() {
            return is_robot;
        }

        public void setIs_robot(boolean is_robot) {
            this.is_robot = is_robot;
        }


        /**
         * Requires a user id at construction; with no no-arg constructor, each instance made
         * through this constructor starts with an explicit id in place of the -1 initializer.
         */
        public UserListBean(long user_id) {
            this.user_id = user_id;
        }

        public String getIcon_big() {
            return icon_big;
        }

        public void setIcon_big(String icon_big) {
            this.icon_big = icon_big;
        }


        public long getUser_id() {
            return user_id;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public boolean isIs_owner() {
            return is_owner;
        }

        public void setIs_owner(boolean is_owner) {
            this.is_owner = is_owner;
        }

        public boolean isIs_room() {
            return is_room;
        }

        public void setIs_room(boolean is_room) {
            this.is_room = is_room;
        }

        public int getRoom_index() {
            return room_index;
        }

        public void setRoom_index(int room_index) {
            this.room_index = room_index;
        }

        public boolean isIs_ready() {
            return is_ready;
        }

        public void setIs_ready(boolean is_ready) {
            this.is_ready = is_ready;
        }

    }
}
