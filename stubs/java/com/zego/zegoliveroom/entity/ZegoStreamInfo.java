// Stand-in for the Zego live-room SDK: a stream published in a room.
package com.zego.zegoliveroom.entity;

public class ZegoStreamInfo {
    public String streamID = "";
}
