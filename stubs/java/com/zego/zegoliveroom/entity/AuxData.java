// Stand-in for the Zego live-room SDK's AuxData; no sound runs here, so it carries nothing.
package com.zego.zegoliveroom.entity;

public class AuxData {
}
