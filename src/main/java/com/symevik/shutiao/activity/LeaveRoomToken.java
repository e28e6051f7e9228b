/*
 * Gives Gson the full generic type HttpResponse<LeaveRoomCallback>, which GameSocketListener uses
 * to read the new owner from "leave_room" messages.
 */
package com.symevik.shutiao.activity;

import com.google.gson.reflect.TypeToken;
import com.symevik.shutiao.model.LeaveRoomCallback;
import com.symevik.shutiao.network.HttpResponse;

class LeaveRoomToken extends TypeToken<HttpResponse<LeaveRoomCallback>> {

    LeaveRoomToken(GameSocketListener listener) {
        this.listener = listener;
    }

    final GameSocketListener listener;

}
