/*
 * Read-only counts and text for three notice kinds, system, stranger and giver. Each kind has an
 * int *_notice count paired with a String *_message, defaulting to 0 and null.
 */
package com.symevik.shutiao.model;

public class MessageNum {

    private int system_notice;
    private int stranger_notice;
    private int giver_notice;
    private String system_message;
    private String stranger_message;
    private String giver_message;

    public int getSystem_notice() {
        return system_notice;
    }

    public int getStranger_notice() {
        return stranger_notice;
    }

    public int getGiver_notice() {
        return giver_notice;
    }

    public String getSystem_message() {
        return system_message;
    }

    public String getStranger_message() {
        return stranger_message;
    }

    public String getGiver_message() {
        return giver_message;
    }
}
