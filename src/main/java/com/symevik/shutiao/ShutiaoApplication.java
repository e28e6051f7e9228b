package com.symevik.shutiao;

import android.app.Application;
import android.util.DisplayMetrics;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.symevik.shutiao.service.SoundPlayManager;
import com.symevik.shutiao.service.SoundPoolManager;
import com.zego.zegoaudioroom.ZegoAudioRoom;

/**
 * Application: sets up image loading and the sound pools before the first screen, which already
 * plays a sound.
 */
public class ShutiaoApplication extends Application {
    private static ShutiaoApplication instance;

    /**
     * Usable screen size in pixels. The launching screens overwrite it with the real metrics less
     * the virtual bar.
     */
    public static int screenWidth;
    public static int screenHeight;

    /**
     * IM signature of the logged-in user.
     */
    public static String TIMSign;

    private ZegoAudioRoom audioRoomClient;

    public static ShutiaoApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        Fresco.initialize(this);
        SoundPlayManager.init(this);
        SoundPoolManager.init(this);
    }

    /**
     * One voice room client for the whole app, made on first use.
     */
    public ZegoAudioRoom getAudioRoomClient() {
        if (audioRoomClient == null) {
            audioRoomClient = new ZegoAudioRoom();
        }
        return audioRoomClient;
    }
}
