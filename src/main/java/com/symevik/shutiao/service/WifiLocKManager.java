/*
 * Wraps one high-performance Wi-Fi lock that is not reference counted, so a single release ends
 * any number of acquires.
 */
package com.symevik.shutiao.service;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Holds Wi-Fi awake at full performance while a game screen runs.
 */
public class WifiLocKManager {
    private final WifiManager.WifiLock wifiLock;

    public WifiLocKManager(Context context) {
        // Uses the application context, so the manager holds no reference to an activity.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "shutiao");
        // Without reference counting, calling acquireWifiLock twice needs only one releaseWifiLock
        // to let Wi-Fi go.
        wifiLock.setReferenceCounted(false);
    }

    public void acquireWifiLock() {
        wifiLock.acquire();
    }

    public void releaseWifiLock() {
        // The isHeld check makes release a no-op when the lock is not held, e.g. a second release.
        if (wifiLock.isHeld()) {
            wifiLock.release();
        }
    }
}
