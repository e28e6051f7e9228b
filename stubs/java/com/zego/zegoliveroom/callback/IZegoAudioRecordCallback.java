// Stand-in for the Zego live-room SDK: recorded audio frames (none here: no sound is recorded).
package com.zego.zegoliveroom.callback;

public interface IZegoAudioRecordCallback {
    void onAudioRecordCallback(byte[] data, int sampleRate, int channels, int bitDepth, int type);
}
