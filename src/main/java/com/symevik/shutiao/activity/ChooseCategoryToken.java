/*
 * Subclassing TypeToken keeps the full type HttpResponse<ChooseCategoryCallback> at runtime, so
 * GameSocketListener can parse "choice_category" messages into a typed value.
 */
package com.symevik.shutiao.activity;

import com.google.gson.reflect.TypeToken;
import com.symevik.shutiao.model.ChooseCategoryCallback;
import com.symevik.shutiao.network.HttpResponse;

class ChooseCategoryToken extends TypeToken<HttpResponse<ChooseCategoryCallback>> {

    final GameSocketListener listener;

    ChooseCategoryToken(GameSocketListener listener) {
        this.listener = listener;
    }

}
