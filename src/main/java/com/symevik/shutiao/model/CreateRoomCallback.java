/*
 * Read-only action_status and group_id strings; both stay null unless set from outside.
 */
package com.symevik.shutiao.model;

public class CreateRoomCallback {

    private String action_status;
    private String group_id;

    public String getAction_status() {
        return action_status;
    }

    public String getGroup_id() {
        return group_id;
    }
}
