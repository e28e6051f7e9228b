/*
 * Handles the result of applying to join the room's chat group. On success it posts the current
 * user's join message to the room chat; errors are ignored.
 */
package com.symevik.shutiao.activity;

import com.tencent.imsdk.TIMCallBack;

class JoinGroupCallback implements TIMCallBack{

    final RoomCreateCallback roomCallback;

    public JoinGroupCallback(RoomCreateCallback roomCallback) {
        this.roomCallback = roomCallback;
    }

    @Override
    public void onError(int i, String s) {

    }

    @Override
    public void onSuccess() {
        roomCallback.listener.gameActivity.sendTextMsg(roomCallback.listener.gameActivity.user.getName() + "加入房间");
    }
}
