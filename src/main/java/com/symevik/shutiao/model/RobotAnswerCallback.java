/*
 * Read-only room_index int and url string, 0 and null unless set externally.
 */
package com.symevik.shutiao.model;

public class RobotAnswerCallback {

    private int room_index;
    private String url;

    public int getRoom_index() {
        return room_index;
    }

    public String getUrl() {
        return url;
    }
}
