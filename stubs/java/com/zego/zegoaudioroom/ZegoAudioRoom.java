// Stand-in for the Zego audio-room SDK: the room entered and the mic, speaker and aux switches kept in memory;
// login answers 0 (success) on the main looper; no sound runs, so the delegates get no events.
package com.zego.zegoaudioroom;

import android.os.Handler;
import android.os.Looper;

public class ZegoAudioRoom {
    private String roomID;
    private boolean mic;
    private boolean speaker = true;
    private boolean aux;
    private boolean userStateUpdate;
    private ZegoAudioRoomDelegate roomDelegate;
    private ZegoAudioLivePublisherDelegate publisherDelegate;

    public boolean enableMic(boolean enable) {
        mic = enable;
        return true;
    }

    public boolean enableSpeaker(boolean enable) {
        speaker = enable;
        return true;
    }

    public void enableAux(boolean enable) {
        aux = enable;
    }

    public void setUserStateUpdate(boolean update) {
        userStateUpdate = update;
    }

    public void setAudioRoomDelegate(ZegoAudioRoomDelegate delegate) {
        roomDelegate = delegate;
    }

    public void setAudioPublisherDelegate(ZegoAudioLivePublisherDelegate delegate) {
        publisherDelegate = delegate;
    }

    public boolean loginRoom(String roomID, ZegoLoginAudioRoomCallback callback) {
        this.roomID = roomID;
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoginCompletion(0));
        return true;
    }

    public boolean logoutRoom() {
        boolean wasIn = roomID != null;
        roomID = null;
        return wasIn;
    }
}
