// Stand-in for TUIKit's chat message: wraps the IM message that it shows.
package com.tencent.qcloud.uikit.business.chat.model;

import com.tencent.imsdk.TIMMessage;

public class MessageInfo {
    private final TIMMessage timMessage;

    public MessageInfo(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    /** The sender's IM identifier. */
    public String getFromUser() {
        return timMessage.getSender();
    }
}
