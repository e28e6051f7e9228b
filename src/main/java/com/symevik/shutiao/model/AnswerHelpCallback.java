/*
 * Holds a user's id, name and icon_big for reading only; with no setters, the fields keep Java
 * defaults unless set externally.
 */
package com.symevik.shutiao.model;

public class AnswerHelpCallback {

    private long user_id;
    private String user_name;
    private String icon_big;

    public long getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getIcon_big() {
        return icon_big;
    }
}
