// Stand-in for the Zego live-room SDK: rooms and their published streams kept in memory, device switches
// (mic, speaker, ...) recorded, results answered with 0 (success) on the main looper; no sound is captured,
// played or recorded, so the room, publisher and record callbacks are never called.
package com.zego.zegoliveroom;

import android.os.Handler;
import android.os.Looper;

import com.zego.zegoliveroom.callback.IZegoAudioRecordCallback;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoAudioRecordConfig;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ZegoLiveRoom {
    /**
     * This map is static, so every instance in this process sees the same rooms and streams. In
     * the library, rooms live on the server and are shared across devices.
     */
    private static final Map<String, List<ZegoStreamInfo>> rooms = new HashMap<>();

    private final Map<String, Boolean> switches = new HashMap<>();
    private final Set<String> playing = new HashSet<>();
    private String roomID;
    private ZegoStreamInfo published;

    /**
     * This is ignored here, whereas in the library it picks the test environment and must be set
     * before initSDK.
     */
    public static void setTestEnv(boolean testEnv) {
    }

    public static void setBusinessType(int type) {
    }

    public static boolean setUser(String id, String name) {
        return true;
    }

    /**
     * The app ID and sign are never checked and the answer is always 0. The library reports a
     * nonzero code when initialization fails.
     */
    public boolean initSDK(long appID, byte[] appSign, IZegoInitSDKCompletionCallback callback) {
        post(() -> callback.onInitSDK(0));
        return true;
    }

    public boolean enableAEC(boolean enable) {
        switches.put("aec", enable);
        return true;
    }

    public boolean enableMic(boolean enable) {
        switches.put("mic", enable);
        return true;
    }

    public boolean enableCamera(boolean enable) {
        switches.put("camera", enable);
        return true;
    }

    public boolean enableNoiseSuppress(boolean enable) {
        switches.put("noiseSuppress", enable);
        return true;
    }

    public boolean enableSpeaker(boolean enable) {
        switches.put("speaker", enable);
        return true;
    }

    public boolean setAudioBitrate(int bitrate) {
        return true;
    }

    public void setZegoRoomCallback(IZegoRoomCallback callback) {
    }

    public void setZegoLivePublisherCallback(IZegoLivePublisherCallback callback) {
    }

    public void setZegoAudioRecordCallback(IZegoAudioRecordCallback callback) {
    }

    /** Enters the room and answers 0 with the streams already published there. */
    public boolean loginRoom(String roomID, int role, IZegoLoginCompletionCallback callback) {
        this.roomID = roomID;
        List<ZegoStreamInfo> streams = streamsOf(roomID);
        ZegoStreamInfo[] current = streams.toArray(new ZegoStreamInfo[0]);
        post(() -> callback.onLoginCompletion(0, current));
        return true;
    }

    public boolean logoutRoom() {
        if (roomID == null) {
            return false;
        }
        stopPublishing();
        playing.clear();
        roomID = null;
        return true;
    }

    public boolean startPublishing(String streamID, String title, int flag, String params) {
        if (roomID == null) {
            return false;
        }
        stopPublishing();
        published = new ZegoStreamInfo();
        published.streamID = streamID;
        streamsOf(roomID).add(published);
        return true;
    }

    public boolean stopPublishing() {
        if (published == null) {
            return false;
        }
        streamsOf(roomID).remove(published);
        published = null;
        return true;
    }

    public boolean startPlayingStream(String streamID, Object view) {
        return roomID != null && playing.add(streamID);
    }

    public boolean stopPlayingStream(String streamID) {
        return playing.remove(streamID);
    }

    public boolean enableSelectedAudioRecord(ZegoAudioRecordConfig config) {
        return true;
    }

    private static List<ZegoStreamInfo> streamsOf(String roomID) {
        List<ZegoStreamInfo> streams = rooms.get(roomID);
        if (streams == null) {
            streams = new ArrayList<>();
            rooms.put(roomID, streams);
        }
        return streams;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
