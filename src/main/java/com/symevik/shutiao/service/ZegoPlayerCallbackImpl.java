/*
 * Gives every IZegoRoomCallback method an empty body, so a subclass such as the one in
 * ZegoAudioManager overrides only the events it needs.
 */
package com.symevik.shutiao.service;

import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

public abstract class ZegoPlayerCallbackImpl implements IZegoRoomCallback {
    @Override
    public void onDisconnect(int i, String s) {

    }

    @Override
    public void onKickOut(int i, String s) {

    }

    @Override
    public void onReconnect(int i, String s) {

    }

    @Override
    public void onTempBroken(int i, String s) {

    }

    /**
     * ZegoAudioManager overrides this one to start and stop playing other users' streams.
     */
    @Override
    public void onStreamUpdated(int i, ZegoStreamInfo[] zegoStreamInfos, String s) {

    }

    @Override
    public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String s) {

    }

    @Override
    public void onRecvCustomCommand(String s, String s1, String s2, String s3) {

    }
}
