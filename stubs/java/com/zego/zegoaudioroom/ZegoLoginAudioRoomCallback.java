// Stand-in for the Zego audio-room SDK: result of loginRoom (0: success).
package com.zego.zegoaudioroom;

public interface ZegoLoginAudioRoomCallback {
    void onLoginCompletion(int errorCode);
}
