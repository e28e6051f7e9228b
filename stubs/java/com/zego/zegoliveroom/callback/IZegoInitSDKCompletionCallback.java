// Stand-in for the Zego live-room SDK: result of initSDK (0: success).
package com.zego.zegoliveroom.callback;

public interface IZegoInitSDKCompletionCallback {
    void onInitSDK(int errorCode);
}
