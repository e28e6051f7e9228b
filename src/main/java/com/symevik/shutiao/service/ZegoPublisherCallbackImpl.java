/*
 * Supplies empty implementations of every Zego live publisher callback, so a subclass overrides
 * only the events it cares about and inherits no-op handling for the rest.
 */
package com.symevik.shutiao.service;

import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.entity.AuxData;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;

import java.util.HashMap;

/***
 * 推流相关回调的实现抽象基类
 *
 */
public abstract class ZegoPublisherCallbackImpl implements IZegoLivePublisherCallback {

    @Override
    public void onPublishStateUpdate(int stateCode, String streamid, HashMap<String, Object> info) {}

    @Override
    public void onJoinLiveRequest(int requestSeq, String fromUserID, String fromUserName, String roomID) {}

    @Override
    public void onPublishQualityUpdate(String streamID, ZegoPublishStreamQuality quality) {}

    @Override
    public void onCaptureVideoSizeChangedTo(int width, int height) {}

    @Override
    public void onCaptureVideoFirstFrame() {}

    @Override
    public void onMixStreamConfigUpdate(int errorCode, String streamID, HashMap<String, Object> info){}

    /**
     * Returns null unless overridden, so by default no AuxData object is handed back for the
     * requested length.
     */
    @Override
    public AuxData onAuxCallback(int dataLen) {
        return null;
    }
}
