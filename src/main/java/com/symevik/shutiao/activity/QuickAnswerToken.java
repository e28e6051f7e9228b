/*
 * Keeps HttpResponse<QuickAnswerCallback> available at runtime so Gson can decode "quick_answer"
 * messages before they reach the activity's quickAnswer handler.
 */
package com.symevik.shutiao.activity;

import com.google.gson.reflect.TypeToken;
import com.symevik.shutiao.model.QuickAnswerCallback;
import com.symevik.shutiao.network.HttpResponse;

class QuickAnswerToken extends TypeToken<HttpResponse<QuickAnswerCallback>> {

    QuickAnswerToken(GameSocketListener listener) {
        this.listener = listener;
    }
    final GameSocketListener listener;


}
