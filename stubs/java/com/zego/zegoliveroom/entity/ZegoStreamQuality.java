// Stand-in for the Zego live-room SDK's ZegoStreamQuality; no sound runs here, so it carries nothing.
package com.zego.zegoliveroom.entity;

public class ZegoStreamQuality {
}
