/*
 * Carries a spectator change for a room: a room name, an int type and a list of users of
 * RoomInfo's UserListBean type.
 */
package com.symevik.shutiao.model;

import java.util.List;

public class SpectatorCallback {
    /**
     * Names the type values 1 and 2 for comparison with getType.
     */
    public static int SPECTATOR_ADD = 1;
    public static int SPECTATOR_REMOVE = 2;
    private String room_name;
    private int type;

    private List<RoomInfo.UserListBean> user_list;

    public List<RoomInfo.UserListBean> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<RoomInfo.UserListBean> user_list) {
        this.user_list = user_list;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

}
