/*
 * Read-only friend_relation and initiator_user int codes plus the is_validity flag, which is read
 * through isIs_validity; unset values are 0 and false.
 */
package com.symevik.shutiao.model;

public class CheckContent {

    private int friend_relation;
    private int initiator_user;
    private boolean is_validity;

    public int getFriend_relation() {
        return friend_relation;
    }

    public int getInitiator_user() {
        return initiator_user;
    }

    public boolean isIs_validity() {
        return is_validity;
    }
}
