/*
 * Read-only owner_id long, 0 unless set from outside.
 */
package com.symevik.shutiao.model;

public class LeaveRoomCallback {

    private long owner_id;

    public long getOwner_id() {
        return owner_id;
    }
}
