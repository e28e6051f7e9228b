/*
 * Socket message split into an action name and a payload kept as a raw Gson JsonElement, whose
 * shape depends on the action.
 */
package com.symevik.shutiao.model;

import com.google.gson.JsonElement;

public class SocketCallback {

    private String action;
    private JsonElement data;

    public String getAction() {
        return action;
    }

    public JsonElement getData() {
        return data;
    }
}
