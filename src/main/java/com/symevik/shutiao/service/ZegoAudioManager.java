/*
 * Voice chat for a room through the Zego live-room SDK. setup stores the user ID, creates the
 * shared ZegoLiveRoom and starts SDK init, then getInstance builds the singleton. Its constructor
 * configures audio-only capture and a room callback that plays or stops other users' streams as
 * they appear and disappear. loginRoom joins a room and retries on failure; on success it
 * publishes the local stream if asked, plays each other stream, starts sound-level monitoring and
 * notifies the listener. Each user publishes under its user ID as the stream ID, which is how the
 * local stream is told apart and never played back.
 */
package com.symevik.shutiao.service;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.symevik.shutiao.common.Constant;
import com.symevik.shutiao.model.RoomInfo;
import com.symevik.shutiao.util.LogUploadUtil;
import com.symevik.shutiao.util.LogUtil;
import com.zego.zegoavkit2.soundlevel.IZegoSoundLevelCallback;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelMonitor;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.entity.ZegoAudioRecordConfig;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 即构语音接入
 */
public class ZegoAudioManager {
    // 即构 AppID
    private static final long ZEGO_APP_ID = 0L;

    private volatile static ZegoAudioManager zegoAudioManager;
    private static ZegoLiveRoom room;
    /**
     * Doubles as the local stream ID used by startPublish; any stream whose ID equals it is
     * skipped when playing.
     */
    private static String user_id;
    /**
     * One counter for the singleton, reset to 0 on a successful login or when the retries are used
     * up.
     */
    public int retryTimes = 0;
    public static List<RoomInfo.UserListBean> userList = new ArrayList<>();

    // 初始化即构sdk，以及一些必要参数
    public static void setup(String userId,String userName,Context context) {
        user_id = userId;
        // setUser runs only inside the initSDK completion callback, whatever its errorCode, so the
        // user is set when SDK init reports back rather than before setup returns.
        ZegoLiveRoom.setTestEnv(false);
        room = new ZegoLiveRoom();
        room.initSDK(ZEGO_APP_ID, Constant.ZEGO_APP_SIGN,errorCode -> {
            ZegoLiveRoom.setUser(userId, userName);
        });
        // Must come after room is assigned, because the constructor dereferences room; calling
        // getInstance with no prior setup fails there.
        getInstance(context);
    }

    public static ZegoAudioManager getInstance(Context context) {
        if (zegoAudioManager == null) {
            synchronized (ZegoAudioManager.class) {
                if (zegoAudioManager == null) {
                    zegoAudioManager = new ZegoAudioManager(context);
                }
            }
        }
        return zegoAudioManager;
    }

    /**
     * Runs once, on the room present when the singleton is first created. The microphone starts
     * disabled and the camera off, so the microphone stays off until enableSpeak(true).
     */
    private ZegoAudioManager(Context context) {
        ZegoLiveRoom.setBusinessType(0);
        room.enableAEC(true); //回声消除
        room.enableMic(false); // 麦克风
        room.enableCamera(false); // 摄像头
        room.enableNoiseSuppress(true); // 噪声抑制
        room.setAudioBitrate(16000); // 码率
        room.setZegoRoomCallback(new ZegoPlayerCallbackImpl() {
            @Override
            public void onStreamUpdated(int i, ZegoStreamInfo[] zegoStreamInfos, String s) {
                // Update type 2001 is handled as streams added; any other value is handled as
                // streams removed.
                if (i == 2001) {    //新增流
                    for (ZegoStreamInfo info : zegoStreamInfos) {
                        if (!user_id.equals(info.streamID)) {
                            startPlay(info.streamID);
                        }
                    }
                } else {    //删除流
                    for (ZegoStreamInfo info : zegoStreamInfos) {
                        if (!user_id.equals(info.streamID)) {
                            stopPlay(info.streamID);
                        }
                    }
                }
            }
        });
    }

    public interface ZegoAudioManagerInterface {
        // 登录房间回调
        void onLoginRoomCompletion();

        // 音频回调
        void onAudioRecordHandler(byte[] data);
    }

    //登录房间
    public void loginRoom(boolean speak, String streamID, ZegoAudioManagerInterface listener, IZegoSoundLevelCallback soundlistener) {
        // The completion callback receives the streams already in the room, so existing speakers
        // are played here, while later ones arrive through onStreamUpdated.
        room.loginRoom(streamID, 2, (errorCode, zegoStreamInfos) -> {
            LogUtil.e("zego", "-----------登录房间:" + streamID + "\n状态:" + errorCode);
            HashMap<String, String> params = new HashMap<>();
            params.put("zego", "userId: " + user_id + "\t登录房间:" + streamID + "\t状态:" + errorCode);
            LogUploadUtil.getInstance().uploadLog(params);
            switch (errorCode) {
                case 0://登录成功回调
                    if (speak) {    //发布本地音频流
                        startPublish();
                    }
                    for (ZegoStreamInfo info : zegoStreamInfos) {   //拉流
                        if (!user_id.equals(info.streamID)) {
                            startPlay(info.streamID);
                        }
                    }
                    // Monitoring starts only after a successful login and is stopped again by
                    // logoutRoom.
                    ZegoSoundLevelMonitor.getInstance().setCallback(soundlistener);
                    ZegoSoundLevelMonitor.getInstance().start();
                    listener.onLoginRoomCompletion();
                    retryTimes = 0;
                    break;
                default:
                    // 登录失败时延迟重试，最多3次
                    if (retryTimes < 3) {
                        // retryTimes resets on success or once the retries run out, so one failing
                        // sequence makes at most 4 attempts, 1 second apart.
                        retryTimes += 1;
                        // new Handler() binds to the calling thread's Looper, so this callback
                        // must run on a thread that has one; the retry reuses the same arguments,
                        // including the listener.
                        Handler mHandler = new Handler();
                        mHandler.postDelayed(() -> loginRoom(speak, streamID, listener, soundlistener), 1000);
                    } else {
                        retryTimes = 0;
                    }
                    break;
            }
        });

        //音频回调
        room.setZegoAudioRecordCallback((bytes, i, i1, i2, i3) -> {
            // Registered at once rather than after login, and replaced on every call, each retry
            // included. startRecord and stopRecord differ only in mask, 1 versus 0, with the same
            // 16000 Hz mono settings.
            listener.onAudioRecordHandler(bytes);
        });
    }

    //开启发布
    public void startPublish() {
        LogUtil.e("zego", "++++++++++++开启发布");
        room.setZegoLivePublisherCallback(new ZegoPublisherCallbackImpl() {});
        // A false result triggers one more attempt, whose result is not checked.
        if (!room.startPublishing(user_id, "", 0,"")) {
            room.startPublishing(user_id, "", 0,"");
        }
    }

    //停止发布
    public void stopPublish() {
        room.stopPublishing();
        LogUtil.e("zego", "++++++++++++停止发布");
    }

    //退出登录
    public void logoutRoom() {
        // Publishing is stopped before leaving the room, and the sound-level monitor started in
        // loginRoom is stopped after it.
        stopPublish();  //停止发布
        boolean logoutResult = room.logoutRoom();  //退出房间
        ZegoSoundLevelMonitor.getInstance().stop(); //停止音量监听
        LogUtil.e("zego", "logoutRoom:" + logoutResult);
    }

    //扬声器
    public void enableMute(boolean mute) {
        // The flag is inverted: mute true turns the speaker off.
        room.enableSpeaker(!mute);
        LogUtil.e("zego", mute ? "关闭扬声器" : "打开扬声器");
    }

    //麦克风
    public void enableSpeak(boolean speak) {
        room.enableMic(speak);
        LogUtil.e("zego", speak ? "打开麦克风" : "关闭麦克风");
    }

    // 开始拉流
    public void startPlay(String streamID) {
        LogUtil.e("zego", "开始拉流:" + streamID + "\n状态：" + room.startPlayingStream(streamID, null));
    }

    // 关闭拉流
    public void stopPlay(String streamID) {
        LogUtil.e("zego", "关闭拉流:" + streamID);
        room.stopPlayingStream(streamID);
    }

    // 开启音频回调
    public void startRecord() {
        ZegoAudioRecordConfig config = new ZegoAudioRecordConfig();
        // 设置音频回调采样率
        config.sampleRate = 16000;
        // 设置音频回调通道数
        config.channels = 1;
        // 设置音频回调类型
        config.mask = 1;
        Log.e("zego", "开始录音:" + room.enableSelectedAudioRecord(config));
    }

    // 停止音频回调
    public void stopRecord() {
        ZegoAudioRecordConfig config = new ZegoAudioRecordConfig();
        config.sampleRate = 16000;
        config.channels = 1;
        config.mask = 0;
        Log.e("zego", "停止录音:" + room.enableSelectedAudioRecord(config));
    }
}
