/*
 * One system notice: who it concerns, their icon, the text, a count and when it was sent.
 */
package com.symevik.shutiao.model;

public class SystemMessage {

    private String other_id;
    private String other_icon;
    private String message;
    private int number;
    /**
     * send_time is a long, wide enough for epoch milliseconds.
     */
    private long send_time;

    public String getOther_id() {
        return other_id;
    }

    public String getOther_icon() {
        return other_icon;
    }

    public String getMessage() {
        return message;
    }

    public int getNumber() {
        return number;
    }

    public long getSend_time() {
        return send_time;
    }
}
