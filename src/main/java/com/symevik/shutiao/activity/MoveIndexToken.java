/*
 * Gives Gson the runtime type HttpResponse<MoveIndexCallback>, used when GameSocketListener reads
 * the owner id out of "move_index" messages.
 */
package com.symevik.shutiao.activity;

import com.google.gson.reflect.TypeToken;
import com.symevik.shutiao.model.MoveIndexCallback;
import com.symevik.shutiao.network.HttpResponse;

class MoveIndexToken extends TypeToken<HttpResponse<MoveIndexCallback>> {

    final GameSocketListener listener;

    MoveIndexToken(GameSocketListener listener) {
        this.listener = listener;
    }
}
