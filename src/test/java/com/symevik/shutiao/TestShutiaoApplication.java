package com.symevik.shutiao;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;

/**
 * The app under Robolectric: SoLoader has no native library dir there, so it is put in test mode
 * before the real ShutiaoApplication initialises Fresco. Robolectric has none of Fresco's native
 * libraries either: the image pipeline then keeps fetched bytes in Java memory.
 */
public class TestShutiaoApplication extends ShutiaoApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
    }
}
