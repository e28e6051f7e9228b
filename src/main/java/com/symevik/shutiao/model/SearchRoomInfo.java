/*
 * Holds a room's name, an is_key value, an int room type and a game url, each read and written
 * through plain accessors.
 */
package com.symevik.shutiao.model;

public class SearchRoomInfo {

    private String room_name;
    /**
     * Held as a String, not a boolean, so checks on it must compare its text.
     */
    private String is_key;
    private int    room_type;
    private String game_url;

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getIs_key() {
        return is_key;
    }

    public void setIs_key(String is_key) {
        this.is_key = is_key;
    }

    public int getRoom_type() {
        return room_type;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    public String getGame_url() {
        return game_url;
    }

    public void setGame_url(String game_url) {
        this.game_url = game_url;
    }
}
