/*
 * Serializable base holding one type string; NoticeBeanType7 extends it with a message.
 */
package com.symevik.shutiao.model;

import java.io.Serializable;

public class BaseNoticeBean implements Serializable {

    private String type;

    public String getType() {
        return type;
    }
}
