/*
 * Read-only wrapper around one result string, null unless set externally.
 */
package com.symevik.shutiao.model;

public class CancelMatchCallback {

    private String result;

    public String getResult() {
        return result;
    }
}
