// Stand-in for the Zego sound-level monitor: keeps its listener and whether it runs; no sound, so no levels.
package com.zego.zegoavkit2.soundlevel;

public class ZegoSoundLevelMonitor {
    private static final ZegoSoundLevelMonitor instance = new ZegoSoundLevelMonitor();
    private IZegoSoundLevelCallback callback;
    private boolean running;

    public static ZegoSoundLevelMonitor getInstance() {
        return instance;
    }

    public void setCallback(IZegoSoundLevelCallback callback) {
        this.callback = callback;
    }

    public boolean start() {
        running = true;
        return true;
    }

    public boolean stop() {
        running = false;
        return true;
    }
}
