/*
 * Serializable room entry of four strings (room_name, is_key, room_type, game_url) that are set
 * once by the constructor and only read back. is_key and room_type are strings, so comparing them
 * needs equals rather than ==.
 */
package com.symevik.shutiao.model;

import java.io.Serializable;

public class HotRoomBean implements Serializable {

    private String room_name;
    private String is_key;
    private String room_type;
    private String game_url;

    public HotRoomBean(String room_name, String is_key, String room_type, String game_url) {
        this.room_name = room_name;
        this.is_key = is_key;
        this.room_type = room_type;
        this.game_url = game_url;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getIs_key() {
        return is_key;
    }

    public String getRoom_type() {
        return room_type;
    }

    public String getGame_url() {
        return game_url;
    }
}
