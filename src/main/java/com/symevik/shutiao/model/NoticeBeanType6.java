/*
 * Carries a notice whose payload is a list of user ids held as boxed Long values; the list is null
 * until set and stored by reference, not copied.
 */
package com.symevik.shutiao.model;

import java.io.Serializable;
import java.util.List;

public class NoticeBeanType6 extends BaseNoticeBean implements Serializable {
    private List<Long> more_than_user_ids;

    public List<Long> getMore_than_user_ids() {
        return more_than_user_ids;
    }

    public void setMore_than_user_ids(List<Long> more_than_user_ids) {
        this.more_than_user_ids = more_than_user_ids;
    }

}
