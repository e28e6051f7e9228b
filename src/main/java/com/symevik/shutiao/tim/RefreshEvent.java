/*
 * Lazily built, process-wide Observable singleton; every caller of getInstance gets the same
 * object and the same observers.
 */
package com.symevik.shutiao.tim;

import java.util.Observable;

/**
 * Tells observers that the conversation list should be reloaded.
 */
public class RefreshEvent extends Observable {
    /**
     * volatile makes double-checked locking sound: other threads never see a half-constructed
     * instance.
     */
    private static volatile RefreshEvent instance;

    private RefreshEvent() {
    }

    public static RefreshEvent getInstance() {
        // The outer check skips the lock once the instance exists; the inner one stops two racing
        // threads from both creating it.
        if (instance == null) {
            synchronized (RefreshEvent.class) {
                if (instance == null) {
                    instance = new RefreshEvent();
                }
            }
        }
        return instance;
    }
}
