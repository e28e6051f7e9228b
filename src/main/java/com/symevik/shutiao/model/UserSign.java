/*
 * Holds the user signature string returned by the server.
 */
package com.symevik.shutiao.model;

public class UserSign {

    private String userSig;

    public String getUserSig() {
        return userSig;
    }
}
