/*
 * Read-only holder of one int charm value, 0 unless set externally.
 */
package com.symevik.shutiao.model;

public class PunishmentCallback {

    private int charm;

    public int getCharm() {
        return charm;
    }
}
