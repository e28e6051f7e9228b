// Stand-in for TUIKit's message builder: a chat message holding one text element.
package com.tencent.qcloud.uikit.business.chat.model;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

public class MessageInfoUtil {
    public static MessageInfo buildTextMessage(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        return new MessageInfo(message);
    }
}
