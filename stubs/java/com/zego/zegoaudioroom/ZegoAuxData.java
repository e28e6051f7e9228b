// Stand-in for the Zego audio-room SDK's ZegoAuxData; no sound runs here, so it carries nothing.
package com.zego.zegoaudioroom;

public class ZegoAuxData {
}
