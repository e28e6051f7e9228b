/*
 * Read-only long user_id, a quick_fail_user_ids list of Long values and an int delayed; the list
 * may be null.
 */
package com.symevik.shutiao.model;

import java.util.List;

public class QuickAnswerCallback {

    private long user_id;
    private List<Long> quick_fail_user_ids;
    private int delayed;

    public long getUser_id() {
        return user_id;
    }

    public List<Long> getQuick_fail_user_ids() {
        return quick_fail_user_ids;
    }

    public int getDelayed() {
        return delayed;
    }
}
