package com.symevik.shutiao.service;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.symevik.shutiao.util.LogUtil;

/**
 * Plays the app's music from res/raw, one piece at a time.
 */
public class MediaPlayerManager {
    private static MediaPlayerManager instance;
    private final Context context;
    private final MediaPlayer player = new MediaPlayer();

    private MediaPlayerManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MediaPlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new MediaPlayerManager(context);
        }
        return instance;
    }

    /**
     * Replaces what is playing with the raw resource; listener (may be null) hears the end of a
     * piece that does not loop.
     */
    public void playRawMusic(int rawId, boolean loop, MediaPlayer.OnCompletionListener listener) {
        try {
            player.reset();
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(rawId);
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            player.setLooping(loop);
            player.setOnCompletionListener(listener);
            player.prepare();
            player.start();
        } catch (Exception e) {
            LogUtil.e("media", "play raw " + rawId + " failed: " + e);
        }
    }

    public void resetPlayer() {
        player.reset();
    }

    public void stop() {
        try {
            player.stop();
        } catch (IllegalStateException e) {
            LogUtil.e("media", "stop: " + e);
        }
    }
}
