package com.symevik.shutiao.model;

/**
 * One line of the room chat: type 0 is a system line (content only), type 1 a player's message.
 */
public class ChatBean {

    private int type;
    private long user_id;
    private String content;

    public ChatBean(String content) {
        this.content = content;
    }

    public ChatBean(long user_id, String content) {
        this.type = 1;
        this.user_id = user_id;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public long getUser_id() {
        return user_id;
    }

    /**
     * The sender's id under its older name; 0 for a system line.
     */
    public long getFrom_id() {
        return user_id;
    }

    public String getContent() {
        return content;
    }

    /**
     * The content under its older name.
     */
    public String getText() {
        return content;
    }
}
