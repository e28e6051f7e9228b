/*
 * Serializable chat-list row: other_id, icon, name, message and time, all strings set by the
 * constructor, plus unread_num. The constructor does not take unread_num and there is no setter,
 * so for objects built through it the value stays 0. time is held as text, not as a number.
 */
package com.symevik.shutiao.model;

import java.io.Serializable;

public class MessageChatBean implements Serializable {

    private String other_id;
    private String icon;
    private String name;
    private String message;
    private String time;
    private int unread_num;

    public MessageChatBean(String other_id, String icon, String name, String message, String time) {
        this.other_id = other_id;
        this.icon = icon;
        this.name = name;
        this.message = message;
        this.time = time;
    }

    public String getOther_id() {
        return other_id;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public int getUnread_num() {
        return unread_num;
    }
}
