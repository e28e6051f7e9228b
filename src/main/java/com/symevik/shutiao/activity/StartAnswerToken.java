/*
 * Preserves the generic type HttpResponse<StartAnswerCallback> at runtime so "start_do_answer"
 * messages decode into the value passed to refreshRound.
 */
package com.symevik.shutiao.activity;

import com.google.gson.reflect.TypeToken;
import com.symevik.shutiao.model.StartAnswerCallback;
import com.symevik.shutiao.network.HttpResponse;

class StartAnswerToken extends TypeToken<HttpResponse<StartAnswerCallback>> {


    StartAnswerToken(GameSocketListener listener) {
        this.listener = listener;
    }
    final GameSocketListener listener;

}
