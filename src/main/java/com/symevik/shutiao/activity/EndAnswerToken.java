/*
 * Captures HttpResponse<EndAnswerCallback> as a runtime type so GameSocketListener can parse
 * "do_answer_end" messages with Gson into typed results.
 */
package com.symevik.shutiao.activity;

import com.google.gson.reflect.TypeToken;
import com.symevik.shutiao.model.EndAnswerCallback;
import com.symevik.shutiao.network.HttpResponse;

class EndAnswerToken extends TypeToken<HttpResponse<EndAnswerCallback>> {

    EndAnswerToken(GameSocketListener listener) {
        this.listener = listener;
    }

    final GameSocketListener listener;

}
