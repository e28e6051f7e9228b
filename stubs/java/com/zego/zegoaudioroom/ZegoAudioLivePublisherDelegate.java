// Stand-in for the Zego audio-room SDK: publishing events.
package com.zego.zegoaudioroom;

import com.zego.zegoliveroom.entity.ZegoStreamQuality;

import java.util.HashMap;

public interface ZegoAudioLivePublisherDelegate {
    ZegoAuxData onAuxCallback(int dataLen);

    void onPublishQualityUpdate(String streamID, ZegoStreamQuality quality);

    void onPublishStateUpdate(int stateCode, String streamID, HashMap<String, Object> info);
}
