/*
 * Hands out one lazily built AudioRoomManager shared by all callers.
 */
package com.symevik.shutiao.service;

public class AudioRoomManager {

    private volatile static AudioRoomManager audioRoomManager;


    private AudioRoomManager() {

    }

    public static AudioRoomManager getAudioRoomManager() {

        if (audioRoomManager == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // from each building an instance; volatile publishes it.
            synchronized (AudioRoomManager.class) {
                if (audioRoomManager == null) {
                    audioRoomManager = new AudioRoomManager();
                }
            }
        }

        return audioRoomManager;

    }



}
