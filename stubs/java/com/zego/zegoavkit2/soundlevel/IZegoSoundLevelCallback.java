// Stand-in for the Zego sound-level listener; no sound runs here, so it is never called and declares nothing.
package com.zego.zegoavkit2.soundlevel;

public interface IZegoSoundLevelCallback {
}
