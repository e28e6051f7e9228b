/*
 * Serializable payload with int type and rank_type codes and the strings function, user_id,
 * icon_big and nick, read through getters only. user_id is a String here, not a long.
 */
package com.symevik.shutiao.model;

import java.io.Serializable;

public class PushBean implements Serializable {

    private int type;
    private String function;
    private String user_id;
    private String icon_big;
    private String nick;
    private int rank_type;

    public int getType() {
        return type;
    }

    public String getFunction() {
        return function;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getIcon_big() {
        return icon_big;
    }

    public String getNick() {
        return nick;
    }

    public int getRank_type() {
        return rank_type;
    }
}
