/*
 * Lets Gson decode "send_gift" messages as HttpResponse<SendGiftCallback>, whose typed value
 * GameSocketListener puts on the activity's gift queue.
 */
package com.symevik.shutiao.activity;

import com.google.gson.reflect.TypeToken;
import com.symevik.shutiao.model.SendGiftCallback;
import com.symevik.shutiao.network.HttpResponse;

class SendGiftToken extends TypeToken<HttpResponse<SendGiftCallback>> {

    SendGiftToken(GameSocketListener listener) {
        this.listener = listener;
    }
    final GameSocketListener listener;

}
