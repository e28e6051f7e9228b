/*
 * Handles the result of creating the room's chat group. Success posts the user's join message.
 * Error code 10021 instead applies to join the existing group with the same room id, and
 * JoinGroupCallback posts the join message once that succeeds.
 */
package com.symevik.shutiao.activity;

import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMValueCallBack;

class RoomCreateCallback implements TIMValueCallBack<String> {

    final GameSocketListener listener;

     RoomCreateCallback(GameSocketListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(int i, String s) {
        // Any other error code does nothing.
        if (i == 10021){
            TIMGroupManager.getInstance().applyJoinGroup(listener.gameActivity.roomId, "some reason", new JoinGroupCallback(this));
        }
    }

    @Override
    public void onSuccess(String s) {
        listener.gameActivity.sendTextMsg(listener.gameActivity.user.getName() + "加入房间");
    }
}
