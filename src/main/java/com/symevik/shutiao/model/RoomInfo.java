/*
 * Room snapshot: room_name, two lists of the same UserListBean type (user_list and viewer_list)
 * and a GameInfo. RoomInfo and GameInfo are not Serializable, while UserListBean is, so only the
 * entries can go through Java serialization on their own.
 */
package com.symevik.shutiao.model;

import java.io.Serializable;
import java.util.List;

public class RoomInfo {

    private String room_name;
    private List<UserListBean> user_list;
    private List<UserListBean> viewer_list;
    private GameInfo game_info;

    public String getRoom_name() {
        return room_name;
    }

    public List<UserListBean> getUser_list() {
        return user_list;
    }

    public List<UserListBean> getViewer_list() {
        return viewer_list;
    }

    public GameInfo getGame_info() {
        return game_info;
    }

    /**
     * The only constructor takes user_id alone. That leaves group_id and room_index at 0, is_ready
     * and is_owner false, and the strings null. total_score is a String here, unlike the int
     * totals elsewhere.
     */
    public static class UserListBean implements Serializable {

        private long user_id;
        private int group_id;
        private String user_name;
        private String icon_big;
        private int room_index;
        private boolean is_ready;
        private boolean is_owner;
        private String total_score;

        public UserListBean(long user_id) {
            this.user_id = user_id;
        }

        public long getUser_id() {
            return user_id;
        }

        public int getGroup_id() {
            return group_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getIcon_big() {
            return icon_big;
        }

        public int getRoom_index() {
            return room_index;
        }

        public boolean isIs_ready() {
            return is_ready;
        }

        public boolean isIs_owner() {
            return is_owner;
        }

        public String getTotal_score() {
            return total_score;
        }
    }
}
