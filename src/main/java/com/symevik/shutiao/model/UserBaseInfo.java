/*
 * Short user profile: id, nickname, icon, gender, school, a message, creation time and a status.
 * Only user_status has a setter, so it alone can change after loading.
 */
package com.symevik.shutiao.model;

public class UserBaseInfo {

    private long user_id;
    private String nick;
    private String icon_big;
    private String gender;
    private String school;
    private String msg;
    /**
     * create_date is a long, wide enough for epoch milliseconds.
     */
    private long create_date;
    private int user_status;

    public long getUser_id() {
        return user_id;
    }

    public String getNick() {
        return nick;
    }

    public String getIcon_big() {
        return icon_big;
    }

    public String getGender() {
        return gender;
    }

    public String getSchool() {
        return school;
    }

    public String getMsg() {
        return msg;
    }

    public long getCreate_date() {
        return create_date;
    }

    public int getUser_status() {
        return user_status;
    }

    /**
     * Lets the status be changed in place, while the other fields keep their loaded values.
     */
    public void setUser_status(int user_status) {
        this.user_status = user_status;
    }
}
