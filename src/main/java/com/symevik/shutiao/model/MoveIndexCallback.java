/*
 * Read-only owner_id and new_index pair; both are 0 unless set externally.
 */
package com.symevik.shutiao.model;

public class MoveIndexCallback {

    private long owner_id;
    private int new_index;

    public long getOwner_id() {
        return owner_id;
    }

    public int getNew_index() {
        return new_index;
    }
}
