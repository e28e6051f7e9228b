/*
 * Receives parsed invite JSON from IMInviteManager's message listener.
 */
package com.symevik.shutiao.tim;

import org.json.JSONObject;

public interface IMInviteManagerInterface {
    void onReceiveInviteHandler(JSONObject json);
}
