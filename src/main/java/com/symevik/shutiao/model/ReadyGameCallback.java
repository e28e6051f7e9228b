/*
 * Holds one int ready_time, read back through its getter; it is 0 until set.
 */
package com.symevik.shutiao.model;

public class ReadyGameCallback {
    private int ready_time;

    public int getReady_time() {
        return ready_time;
    }

    public void setReady_time(int ready_time) {
        this.ready_time = ready_time;
    }
}
