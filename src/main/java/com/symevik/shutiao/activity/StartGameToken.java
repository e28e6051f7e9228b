/*
 * Preserves HttpResponse<StartGameCallback> at runtime so Gson can read "start_game" messages,
 * including the category-choice time that sets the countdown.
 */
package com.symevik.shutiao.activity;

import com.google.gson.reflect.TypeToken;
import com.symevik.shutiao.model.StartGameCallback;
import com.symevik.shutiao.network.HttpResponse;

class StartGameToken extends TypeToken<HttpResponse<StartGameCallback>> {

    final GameSocketListener listener;

    StartGameToken(GameSocketListener listener) {
        this.listener = listener;
    }

}
