/*
 * Holds a single token string under qiniu_token, null until setQiniu_token is called.
 */
package com.symevik.shutiao.model;

public class QiniuToken {
    private String qiniu_token;

    public String getQiniu_token() {
        return qiniu_token;
    }

    public void setQiniu_token(String qiniu_token) {
        this.qiniu_token = qiniu_token;
    }
}
