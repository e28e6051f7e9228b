// Stand-in for the Zego audio-room SDK: room events.
package com.zego.zegoaudioroom;

import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoConversationMessage;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoUserState;

public interface ZegoAudioRoomDelegate {
    void onDisconnect(int errorCode, String roomID);

    void onKickOut(int reason, String roomID);

    void onRecvBigRoomMessage(String roomID, ZegoBigRoomMessage[] messages);

    void onRecvConversationMessage(String roomID, String conversationID, ZegoConversationMessage message);

    void onRecvCustomCommand(String userID, String userName, String content, String roomID);

    void onRecvRoomMessage(String roomID, ZegoRoomMessage[] messages);

    void onStreamExtraInfoUpdated(ZegoAudioStream[] streams, String roomID);

    void onStreamUpdate(ZegoAudioStreamType type, ZegoAudioStream stream);

    void onUpdateOnlineCount(String roomID, int onlineCount);

    void onUserUpdate(ZegoUserState[] users, int updateType);
}
