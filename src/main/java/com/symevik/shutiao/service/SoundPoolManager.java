/*
 * Plays the app's interface sounds and home-page music through a two-stream SoundPool of its own,
 * independent of the pool in SoundPlayManager. init(Context) creates the pool and loads the eight
 * clips into soundsData, keyed by the constants below. playSound plays a clip once and
 * playSoundLoop repeats one until stopped; both use the current media volume and stay silent while
 * HomeGameActivity.isOnPause is set. Only looping plays record stream IDs, which stopSound and
 * stopHomeBGM use. init must precede any play or stop, and release clears everything until init
 * runs again.
 */
package com.symevik.shutiao.service;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.symevik.shutiao.R;
import com.symevik.shutiao.activity.HomeGameActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * @description 资源目录 res/raw
 **/
public class SoundPoolManager {
    public static HashMap<Integer, Integer> soundsData; // 全部音频资源
    public static SoundPool soundPool;  //用于播放音频

    private static WeakReference<Context> mReference; //上下文
    private static SoundPoolManager instance;
    /**
     * Written only by playSoundLoop, so one-shot clips from playSound never replace the loop that
     * stopSound would stop.
     */
    private static int steamId; //播放音频id  每次播放都会产生唯一id
    /**
     * Kept apart from steamId so the home music can still be stopped after another loop has
     * started.
     */
    private static int homeSteamId; //首页背景音乐id

    public static final int maxSteams = 2;

    /**
     * Keys into soundsData, not resource IDs; they only need to be distinct within this class's
     * map.
     */
    public static final int CLICK = 133;     //点击音效
    public static final int OPEN = 135;     //打开音效
    public static final int HOME_PAGE = 136;        //首页背景音乐（持续循环）
    public static final int HELP = 137;
    public static final int AMAZING = 138;      //厉害了
    public static final int DISS = 139;
    public static final int FINISH = 140;   //游戏结束
    public static final int PERFECT = 141;


    /**
     * 获取单例 SoundPoolManager
     */
    public static SoundPoolManager getInstance() {
        if (instance == null) {
            synchronized (SoundPoolManager.class) {
                if (instance == null) {
                    instance = new SoundPoolManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化SoundPoolManager
     */
    public static void init(Context context) {
        mReference = new WeakReference<>(context);

        if (soundPool == null) {
            if (Build.VERSION.SDK_INT >= 21) {
                SoundPool.Builder builder = new SoundPool.Builder();
                builder.setMaxStreams(maxSteams);
                soundPool = builder.build();
            } else {
                soundPool = new SoundPool(maxSteams, AudioManager.STREAM_MUSIC, 0);
            }
        }
        init();//初始化加载音频资源
    }

    /**
     * 播放声音
     *
     * @param type  播放声音类型
     */
    public synchronized void playSound(int type) {
        //资源未初始化时抛出异常，便于定位资源初始化位置
        if (soundPool == null || soundsData == null) {
            throw new NullPointerException("请初始化SoundPool");
        }
        //界面暂停时不播放声音
        if (HomeGameActivity.isOnPause) {
            return;
        }
        // No stream ID is kept from a one-shot play, so such a clip runs to its end; with the
        // context collected, nothing plays.
        if (mReference.get() != null) {
            AudioManager mgr = (AudioManager) mReference.get().getSystemService(Context.AUDIO_SERVICE);
            //返回当前媒体的音量
            float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
            //返回系统的最大媒体音量
            float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            //音量比例计算
            float volume = streamVolumeCurrent / streamVolumeMax;
            //播放音效
            soundPool.play(soundsData.get(type), volume, volume, 1, 0, 1.0f);
        }
    }

    /**
     * 播放声音（循环播放）
     *
     * @param type  播放声音类型
     */
    public synchronized void playSoundLoop(int type) {
        //资源未初始化时抛出异常，便于定位资源初始化位置
        if (soundPool == null || soundsData == null) {
            throw new NullPointerException("请初始化SoundPool");
        }
        //界面暂停时不播放声音
        if (HomeGameActivity.isOnPause) {
            return;
        }
        if (mReference.get() != null) {
            AudioManager mgr = (AudioManager) mReference.get().getSystemService(Context.AUDIO_SERVICE);
            //返回当前媒体的音量
            float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
            //返回系统的最大媒体音量
            float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            //音量比例计算
            float volume = streamVolumeCurrent / streamVolumeMax;
            //播放音效
            steamId = soundPool.play(soundsData.get(type), volume, volume, 5, -1, 1.0f);
            // Loops start at priority 5, against 1 for one-shot clips, so when both streams are
            // busy SoundPool favours keeping the loop.
            if (type == HOME_PAGE) {   //只保留首页背景音乐id  用于停止播放
                homeSteamId = steamId;
            }
        }
    }

    /**
     * 停止播放首页背景音乐
     */
    public static void stopHomeBGM(){
        // Stops the home music's stream started by playSoundLoop; soundPool is used directly, so
        // this must run between init and release.
        soundPool.stop(homeSteamId);
    }

    /**
     * 停止最近一次循环播放的音频
     */
    public static void stopSound() {
        // An earlier loop that is no longer the latest keeps playing after this call.
        soundPool.stop(steamId);
    }

    /**
     * 初始化加载音频资源
     * <p>
     * 音频来源context,音频资源位置,优先级
     */
    private static void init() {
        // Loads only while soundsData is null; if the context was already collected, it leaves an
        // empty, non-null map that later calls won't refill.
        if (soundsData == null) {
            soundsData = new HashMap<>();
            if (mReference.get() != null) {
                soundsData.put(CLICK, soundPool.load(mReference.get(), R.raw.click, 1));
                soundsData.put(OPEN, soundPool.load(mReference.get(), R.raw.open, 1));
                // HOME_PAGE and HELP are loaded with 2 as the last argument and the other clips
                // with 1. Loading finishes in the background, so a play right after init may be
                // silent.
                soundsData.put(HOME_PAGE, soundPool.load(mReference.get(), R.raw.home_page, 2));
                soundsData.put(HELP, soundPool.load(mReference.get(), R.raw.help, 2));
                soundsData.put(AMAZING, soundPool.load(mReference.get(), R.raw.amazing, 1));
                soundsData.put(DISS, soundPool.load(mReference.get(), R.raw.diss, 1));
                soundsData.put(FINISH, soundPool.load(mReference.get(), R.raw.finish, 1));
                soundsData.put(PERFECT, soundPool.load(mReference.get(), R.raw.perfect, 1));
            }
        }
    }

    /**
     * 在适当位置手动回收内存
     */
    public void release() {
        // Nulling both fields makes the play methods throw, and makes init rebuild the pool and
        // reload the clips.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }

        if (soundsData != null) {
            soundsData.clear();
            soundsData = null;
        }
    }

}
