/*
 * Plays the quiz game's voice clips through one shared SoundPool. init(Context) builds the pool
 * and loads the clips once into soundsData, keyed by the int constants below. playSound and
 * playSoundLoop then look a key up and play it at the device's current media volume, and they skip
 * all output while HomeGameActivity.isOnPause is set. All state is static, so init must run before
 * any play or stop call, and after release the pool and map are gone until init runs again. The
 * latest stream ID and the looping matching-music stream ID are kept so stopSound and stopMatch
 * can end them.
 */
package com.symevik.shutiao.service;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.symevik.shutiao.R;
import com.symevik.shutiao.activity.HomeGameActivity;
import com.symevik.shutiao.util.LogUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * @description 资源目录 res/raw
 **/
public class SoundPlayManager {
    /**
     * Maps each key below to the sound ID returned by SoundPool.load. It is null before init and
     * after release, and the play methods treat that as a missing init.
     */
    public static HashMap<Integer, Integer> soundsData; //全部音频资源
    public static SoundPool soundPool;  //用于播放音频

    /**
     * Held weakly so this static manager does not keep the context alive; once the referent is
     * collected, play calls do nothing and loading is skipped.
     */
    private static WeakReference<Context> mReference;   //上下文
    /**
     * Stream ID of the MATCHING loop, set only by playSoundLoop, so stopMatch can still reach it
     * after other clips have played.
     */
    private static int matchingId;      //匹配背景音乐id
    /**
     * Stream ID of the last play from either method, overwritten on every call; stopSound acts
     * only on this one.
     */
    public static int steamId;         //音频播放id
    private static SoundPlayManager instance;

    /**
     * These values are keys into soundsData, not resource IDs. They must stay distinct, because a
     * duplicate would overwrite another clip's entry in the map; later additions use 50 and above.
     */
    public static final int FIVE_SECONDS = 4;
    public static final int PK = 5;
    public static final int TOPIC_1 = 6;
    public static final int TOPIC_2 = 7;
    public static final int TOPIC_3 = 8;
    public static final int TOPIC_4 = 9;
    public static final int TOPIC_5 = 10;
    public static final int TOPIC_6 = 11;
    public static final int TOPIC_7 = 12;
    public static final int TOPIC_8 = 13;
    public static final int TOPIC_9 = 50;
    public static final int TOPIC_10 = 51;
    public static final int TOPIC_11 = 52;
    public static final int TOPIC_12 = 53;

    public static final int QUESTION_1 = 14;  //准备答题，第一道题
    public static final int QUESTION_2 = 15;
    public static final int QUESTION_3 = 16;
    public static final int QUESTION_4 = 17;
    public static final int QUESTION_5 = 18;
    public static final int QUESTION_6 = 19;
    public static final int QUESTION_7 = 20;
    public static final int QUESTION_8 = 21;
    public static final int QUESTION_9 = 22;
    public static final int QUESTION_10 = 23;
    public static final int QUESTION_11 = 24;
    public static final int QUESTION_12 = 25;
    public static final int QUESTION_13 = 26;
    public static final int QUESTION_14 = 27;
    public static final int QUESTION_15 = 28;
    public static final int QUESTION_16 = 54;
    public static final int QUESTION_17 = 55;
    public static final int QUESTION_18 = 56;
    public static final int QUESTION_19 = 57;
    public static final int QUESTION_20 = 58;

    public static final int MATCHING = 29;      //匹配背景音乐，循环
    public static final int MATCHING_SUCCESS = 30;  //匹配成功
    public static final int NEXT_QUESTION = 31;     //准备下一道题
    public static final int THANKS = 32;        //谢谢你的参与
    public static final int THANKS_1 = 59;
    public static final int THANKS_2 = 60;
    public static final int READY_1 = 33;   //准备开始答题
    public static final int START_ANSWERING = 34;   //开始答题
    public static final int NOBODY_ANSWER = 35; //无人答题
    public static final int PLAYER_GET = 36;
    public static final int PLAYER_REFUEL = 37; //玩家加油助威
    public static final int PLAYER_CORRECT = 38;    //有人回答正确

    public static final int PLAYER_GIRL_WON = 39;
    public static final int PLAYER_BOY_WON = 40;
    public static final int READY_2 = 41;         //准备开始答题
    public static final int START_ANSWERING_2 = 42;   //开始答题
    public static final int CONGRATULATIONS_TWO_TEAM = 43;   //双方答对，祝贺
    public static final int UNFORTUNATELY_TWO_TEAM = 44;   //双方答错，可惜
    public static final int LAST_QUESTION = 45;       //最后一题
    public static final int LAST_QUESTION_NOBODY_ANSWER = 46;   //最后一题无人答题
    public static final int FINAL_NOBODY_ANSWER = 61;
    public static final int TEAM_1_WON = 47;
    public static final int TEAM_2_WON = 48;
    public static final int DRAW = 49;  //平局


    /**
     * Caps the pool at two simultaneous streams, so at most two clips, a looping one included,
     * sound at once.
     */
    public static final int maxSteams = 2;

    /**
     * 获取单例 SoundPlayManager
     */
    public static SoundPlayManager getInstance() {
        // Lazily creates the single instance; it has no fields of its own, so its role is to give
        // the synchronized play methods one shared lock.
        if (instance == null) {
            synchronized (SoundPlayManager.class) {
                if (instance == null) {
                    instance = new SoundPlayManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化SoundPlayManager
     */
    public static void init(Context context) {
        // Replaced on every call, so the latest context is used for volume lookups, while the pool
        // and clips are built only when missing.
        mReference = new WeakReference<>(context);

        // The pool must exist before init() runs, since every load goes through it; after release
        // this branch rebuilds it.
        if (soundPool == null) {
            // SoundPool.Builder exists only from API 21; older releases use the constructor that
            // ties the pool to the music stream with quality 0.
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
        // -1 means "no clip" to callers, so it returns before the init check.
        if (type == -1) {
            return;
        }
        // Throws instead of returning, so a play before init or after release shows up at once.
        if (soundPool == null || soundsData == null) {
            throw new NullPointerException("请初始化SoundPool");
        }
        //界面暂停时不播放声音
        if (HomeGameActivity.isOnPause) {
            return;
        }
        // With the context gone there is nothing to query volume from, so the clip is skipped
        // silently.
        if (mReference.get() != null) {
            AudioManager mgr = (AudioManager) mReference.get().getSystemService(Context.AUDIO_SERVICE);
            float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
            float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Scales both channels to the media volume as a 0..1 fraction; for example, a current
            // level of 6 with a maximum of 15 plays at 0.4, and a muted stream plays at 0.
            float volume = streamVolumeCurrent / streamVolumeMax;

            // Loop count 0 plays once at normal rate with priority 1. A type with no entry in
            // soundsData yields null, and unboxing it throws NullPointerException. The returned
            // stream ID replaces steamId.
            steamId = soundPool.play(soundsData.get(type), volume, volume, 1, 0, 1.0f);
            LogUtil.e("SoundPlayManager", "playSound:" + type);
        }
    }

    /**
     * 播放声音（循环播放）
     *
     * @param type  播放声音类型
     */
    public synchronized void playSoundLoop(int type) {
        // Unlike playSound there is no -1 guard here, so the type must be a loaded key.
        if (soundPool == null || soundsData == null) {
            throw new NullPointerException("请初始化SoundPool");
        }
        //界面暂停时不播放声音
        if (HomeGameActivity.isOnPause) {
            return;
        }
        if (mReference.get() != null) {
            AudioManager mgr = (AudioManager) mReference.get().getSystemService(Context.AUDIO_SERVICE);
            float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
            float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            float volume = streamVolumeCurrent / streamVolumeMax;
            // Loop count -1 repeats until the stream is stopped, which is why its stream ID has to
            // be kept.
            steamId = soundPool.play(soundsData.get(type), volume, volume, 1, -1, 1.0f);
            // Only the matching music's stream is remembered separately; any other loop can be
            // stopped only through steamId while it is still the latest play.
            if (type == MATCHING) { //匹配背景音乐id
                matchingId = steamId;
                LogUtil.e("playSoundLoop", "matchingId:" + matchingId);
            }
        }
    }

    /**
     * 初始化加载音频资源
     * <p>
     * 音频来源context,音频资源位置,优先级
     */
    private static void init() {
        // Loading happens once per map, so a second init while soundsData exists loads nothing. If
        // the context was already collected, the map is left empty and, being non-null, is not
        // filled by later calls.
        if (soundsData == null) {
            soundsData = new HashMap<>();
            if (mReference.get() != null) {
                // Each load returns a sound ID right away while the clip decodes in the
                // background, so a play issued right after init may not be heard yet. The last
                // argument is 2 for this clip and 1 for the rest.
                soundsData.put(FIVE_SECONDS, soundPool.load(mReference.get(), R.raw.five_seconds, 2));
                soundsData.put(PK, soundPool.load(mReference.get(), R.raw.pk, 1));
                soundsData.put(TOPIC_1, soundPool.load(mReference.get(), R.raw.topic_1, 1));
                soundsData.put(TOPIC_2, soundPool.load(mReference.get(), R.raw.topic_2, 1));
                soundsData.put(TOPIC_3, soundPool.load(mReference.get(), R.raw.topic_3, 1));
                soundsData.put(TOPIC_4, soundPool.load(mReference.get(), R.raw.topic_4, 1));
                soundsData.put(TOPIC_5, soundPool.load(mReference.get(), R.raw.topic_5, 1));
                soundsData.put(TOPIC_6, soundPool.load(mReference.get(), R.raw.topic_6, 1));
                soundsData.put(TOPIC_7, soundPool.load(mReference.get(), R.raw.topic_7, 1));
                soundsData.put(TOPIC_8, soundPool.load(mReference.get(), R.raw.topic_8, 1));
                soundsData.put(QUESTION_1, soundPool.load(mReference.get(), R.raw.question_1, 1));
                soundsData.put(QUESTION_2, soundPool.load(mReference.get(), R.raw.question_2, 1));
                soundsData.put(QUESTION_3, soundPool.load(mReference.get(), R.raw.question_3, 1));
                soundsData.put(QUESTION_4, soundPool.load(mReference.get(), R.raw.question_4, 1));
                soundsData.put(QUESTION_5, soundPool.load(mReference.get(), R.raw.question_5, 1));
                soundsData.put(QUESTION_6, soundPool.load(mReference.get(), R.raw.question_6, 1));
                soundsData.put(QUESTION_7, soundPool.load(mReference.get(), R.raw.question_7, 1));
                soundsData.put(QUESTION_8, soundPool.load(mReference.get(), R.raw.question_8, 1));
                soundsData.put(QUESTION_9, soundPool.load(mReference.get(), R.raw.question_9, 1));
                soundsData.put(QUESTION_10, soundPool.load(mReference.get(), R.raw.question_10, 1));
                soundsData.put(QUESTION_11, soundPool.load(mReference.get(), R.raw.question_11, 1));
                soundsData.put(QUESTION_12, soundPool.load(mReference.get(), R.raw.question_12, 1));
                soundsData.put(QUESTION_13, soundPool.load(mReference.get(), R.raw.question_13, 1));
                soundsData.put(QUESTION_14, soundPool.load(mReference.get(), R.raw.question_14, 1));
                soundsData.put(QUESTION_15, soundPool.load(mReference.get(), R.raw.question_15, 1));
                soundsData.put(MATCHING, soundPool.load(mReference.get(), R.raw.matching, 1));
                soundsData.put(MATCHING_SUCCESS, soundPool.load(mReference.get(), R.raw.matching_success, 1));
                soundsData.put(NEXT_QUESTION, soundPool.load(mReference.get(), R.raw.next_question, 1));
                soundsData.put(THANKS, soundPool.load(mReference.get(), R.raw.thanks, 1));
                soundsData.put(READY_1, soundPool.load(mReference.get(), R.raw.ready_1, 1));
                soundsData.put(START_ANSWERING, soundPool.load(mReference.get(), R.raw.start_answering, 1));
                soundsData.put(NOBODY_ANSWER, soundPool.load(mReference.get(), R.raw.nobody_answer, 1));
                soundsData.put(PLAYER_GET, soundPool.load(mReference.get(), R.raw.player_get, 1));
                soundsData.put(PLAYER_REFUEL, soundPool.load(mReference.get(), R.raw.player_refuel, 1));
                soundsData.put(PLAYER_CORRECT, soundPool.load(mReference.get(), R.raw.player_correct, 1));
                soundsData.put(PLAYER_GIRL_WON, soundPool.load(mReference.get(), R.raw.player_girl_won, 1));
                soundsData.put(PLAYER_BOY_WON, soundPool.load(mReference.get(), R.raw.player_boy_won, 1));
                soundsData.put(READY_2, soundPool.load(mReference.get(), R.raw.ready_2, 1));
                soundsData.put(START_ANSWERING_2, soundPool.load(mReference.get(), R.raw.start_answering_2, 1));
                soundsData.put(CONGRATULATIONS_TWO_TEAM, soundPool.load(mReference.get(), R.raw.congratulations_two_team, 1));
                soundsData.put(UNFORTUNATELY_TWO_TEAM, soundPool.load(mReference.get(), R.raw.unfortunately_two_team, 1));
                soundsData.put(LAST_QUESTION, soundPool.load(mReference.get(), R.raw.last_question, 1));
                soundsData.put(LAST_QUESTION_NOBODY_ANSWER, soundPool.load(mReference.get(), R.raw.last_question_nobody_answer, 1));
                soundsData.put(TEAM_1_WON, soundPool.load(mReference.get(), R.raw.team_1_won, 1));
                soundsData.put(TEAM_2_WON, soundPool.load(mReference.get(), R.raw.team_2_won, 1));
                soundsData.put(TOPIC_9, soundPool.load(mReference.get(), R.raw.topic_9, 1));
                soundsData.put(TOPIC_10, soundPool.load(mReference.get(), R.raw.topic_10, 1));
                soundsData.put(TOPIC_11, soundPool.load(mReference.get(), R.raw.topic_11, 1));
                soundsData.put(TOPIC_12, soundPool.load(mReference.get(), R.raw.topic_12, 1));
                soundsData.put(QUESTION_16, soundPool.load(mReference.get(), R.raw.question_16, 1));
                soundsData.put(QUESTION_17, soundPool.load(mReference.get(), R.raw.question_17, 1));
                soundsData.put(QUESTION_18, soundPool.load(mReference.get(), R.raw.question_18, 1));
                soundsData.put(QUESTION_19, soundPool.load(mReference.get(), R.raw.question_19, 1));
                soundsData.put(QUESTION_20, soundPool.load(mReference.get(), R.raw.question_20, 1));
                soundsData.put(THANKS_1, soundPool.load(mReference.get(), R.raw.thanks_1, 1));
                soundsData.put(THANKS_2, soundPool.load(mReference.get(), R.raw.thanks_2, 1));
                soundsData.put(FINAL_NOBODY_ANSWER, soundPool.load(mReference.get(), R.raw.final_nobody_answer, 1));
            }
        }
    }

    /**
     * 手动回收内存
     */
    public void release() {
        // Releasing the pool frees every loaded clip and its streams. Nulling both fields makes
        // the play methods throw until init runs again, and makes init rebuild the pool and
        // reload.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }

        if (soundsData != null) {
            soundsData.clear();
            soundsData = null;
        }
    }

    /**
     * 停止匹配音频
     */
    public static void stopMatch() {
        // Uses soundPool directly, so it must be called between init and release.
        LogUtil.e("stopMatch", "matchingId:" + matchingId);
        soundPool.stop(matchingId);
    }

    /**
     * Stops only the stream from the most recent play in this class, whichever method started it;
     * earlier streams keep playing.
     */
    public static void stopSound() {
        LogUtil.e("stopSound", "soundIDw:" + steamId);
        soundPool.stop(steamId);
    }

}
