/*
 * Lets Gson decode "room_info" socket messages as HttpResponse<RoomInfo>, a generic type that
 * HttpResponse.class alone cannot express.
 */
package com.symevik.shutiao.activity;

import com.google.gson.reflect.TypeToken;
import com.symevik.shutiao.model.RoomInfo;
import com.symevik.shutiao.network.HttpResponse;

class RoomInfoToken extends TypeToken<HttpResponse<RoomInfo>> {

    final GameSocketListener listener;

    public RoomInfoToken(GameSocketListener listener){
        this.listener = listener;
    }
}
