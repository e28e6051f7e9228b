// Stand-in for the Zego live-room SDK's ZegoConversationMessage; no sound runs here, so it carries nothing.
package com.zego.zegoliveroom.entity;

public class ZegoConversationMessage {
}
