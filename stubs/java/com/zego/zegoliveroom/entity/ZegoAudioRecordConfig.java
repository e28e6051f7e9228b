// Stand-in for the Zego live-room SDK: which recorded audio the record callback gets (mask 0: none).
package com.zego.zegoliveroom.entity;

public class ZegoAudioRecordConfig {
    public int sampleRate;
    public int channels;
    public int mask;
}
