/*
 * Carries the generic type HttpResponse<EndGameCallback> at runtime, which Gson needs to turn
 * "game_end" socket text into typed values.
 */
package com.symevik.shutiao.activity;

import com.google.gson.reflect.TypeToken;
import com.symevik.shutiao.model.EndGameCallback;
import com.symevik.shutiao.network.HttpResponse;

class EndGameToken extends TypeToken<HttpResponse<EndGameCallback>> {

    EndGameToken(GameSocketListener listener) {
        this.listener = listener;
    }
    final GameSocketListener listener;

}
