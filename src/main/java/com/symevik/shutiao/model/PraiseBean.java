/*
 * Read-only question_id, success flag, int total and user_icon. The boolean is read through
 * getSuccess rather than isSuccess and defaults to false.
 */
package com.symevik.shutiao.model;

public class PraiseBean {

    private String question_id;
    private boolean success;
    private int total;
    private String user_icon;

    public String getQuestion_id() {
        return question_id;
    }

    public boolean getSuccess() {
        return success;
    }

    public int getTotal() {
        return total;
    }

    public String getUser_icon() {
        return user_icon;
    }
}
