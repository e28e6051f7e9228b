/*
 * Read-only room_name, icon_big and question strings; with no constructor or setters, each stays
 * null unless set from outside.
 */
package com.symevik.shutiao.model;

public class BroadcastBarrage {

    private String room_name;
    private String icon_big;
    private String question;

    public String getRoom_name() {
        return room_name;
    }

    public String getIcon_big() {
        return icon_big;
    }

    public String getQuestion() {
        return question;
    }
}
