/*
 * Result of sending a gift: who sent it, to whom, which gift, the experience gained and a message,
 * plus success and vote flags.
 */
package com.symevik.shutiao.model;

public class SendGiftCallback {

    private boolean success;
    private String user_id;
    private String other_id;
    private int id;
    private int exp;
    private String message;
    private boolean is_vote;

    /**
     * Fills five fields; success and is_vote keep their default false, so only an instance read
     * from data can carry them true.
     */
    public SendGiftCallback(String user_id, String other_id, int id, int exp, String message) {
        this.user_id = user_id;
        this.other_id = other_id;
        this.id = id;
        this.exp = exp;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isIs_vote() {
        return is_vote;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getOther_id() {
        return other_id;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }
}
