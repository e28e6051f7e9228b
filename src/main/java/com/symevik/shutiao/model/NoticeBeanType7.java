/*
 * BaseNoticeBean subtype that adds a message string to the inherited type.
 */
package com.symevik.shutiao.model;

import java.io.Serializable;

public class NoticeBeanType7 extends BaseNoticeBean implements Serializable {

    private String message;

    public String getMessage() {
        return message;
    }
}
