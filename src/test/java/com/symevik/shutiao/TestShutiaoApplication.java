package com.symevik.shutiao;

import com.facebook.soloader.SoLoader;

/**
 * The app under Robolectric: SoLoader has no native library dir there, so it is put in test mode
 * before the real ShutiaoApplication initialises Fresco.
 */
public class TestShutiaoApplication extends ShutiaoApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
