/*
 * Bundles a gift id, an other_id and a count, all set at once by the only constructor; setters can
 * change them afterwards.
 */
package com.symevik.shutiao.model;

public class SendGiftBean {
    private int  gift_id;
    /**
     * A long, unlike the int gift_id and num, so ids beyond the int range fit.
     */
    private long other_id;
    private int  num;

    public SendGiftBean(int gift_id, long other_id, int num) {
        this.gift_id = gift_id;
        this.other_id = other_id;
        this.num = num;
    }

    public int getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public long getOther_id() {
        return other_id;
    }

    public void setOther_id(long other_id) {
        this.other_id = other_id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
