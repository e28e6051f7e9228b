package com.symevik.shutiao.service;

import android.content.Context;
import android.media.MediaPlayer;

import com.symevik.shutiao.util.LogUtil;

/**
 * Plays question audio from a URL or a downloaded file. stop() releases the player; the next
 * getInstance makes a new one.
 */
public class MediaPlayerUtil {
    private static MediaPlayerUtil instance;
    private final MediaPlayer player = new MediaPlayer();

    private MediaPlayerUtil() {
    }

    public static synchronized MediaPlayerUtil getInstance(Context context) {
        if (instance == null) {
            instance = new MediaPlayerUtil();
        }
        return instance;
    }

    public void playMp3(String url) {
        play(url);
    }

    public void playMp3File(String path) {
        play(path);
    }

    /**
     * Starts as soon as enough is loaded; what played before is dropped.
     */
    private void play(String source) {
        try {
            player.reset();
            player.setDataSource(source);
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (Exception e) {
            LogUtil.e("media", "play " + source + " failed: " + e);
        }
    }

    public void onPause() {
        if (player.isPlaying()) {
            player.pause();
        }
    }

    public void resetPlayer() {
        player.reset();
    }

    public void stop() {
        synchronized (MediaPlayerUtil.class) {
            player.release();
            instance = null;
        }
    }
}
