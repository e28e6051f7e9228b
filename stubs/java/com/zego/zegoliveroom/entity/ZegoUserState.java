// Stand-in for the Zego live-room SDK: a user in a room.
package com.zego.zegoliveroom.entity;

public class ZegoUserState {
    public String userID = "";
    public String userName = "";
}
