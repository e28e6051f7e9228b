/*
 * Read-only holder of one result string, null unless set externally.
 */
package com.symevik.shutiao.model;

public class DoAnswerCallback {

    private String result;

    public String getResult() {
        return result;
    }
}
