// Stand-in for the Zego audio-room SDK: kind of stream update; no stream updates happen here, so it names none.
package com.zego.zegoaudioroom;

public enum ZegoAudioStreamType {
}
