// Stand-in for the Zego audio-room SDK: a stream in an audio room and who publishes it.
package com.zego.zegoaudioroom;

public class ZegoAudioStream {
    private final String streamID;
    private final String userID;
    private final String userName;

    public ZegoAudioStream(String streamID, String userID, String userName) {
        this.streamID = streamID;
        this.userID = userID;
        this.userName = userName;
    }
}
