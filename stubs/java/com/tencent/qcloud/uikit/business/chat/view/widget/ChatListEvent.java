// Stand-in for TUIKit's chat list events: taps on a message's avatar and long presses on a message.
package com.tencent.qcloud.uikit.business.chat.view.widget;

import android.view.View;

import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;

public interface ChatListEvent {
    void onUserIconClick(View view, int position, MessageInfo messageInfo);

    void onMessageLongClick(View view, int position, MessageInfo messageInfo);
}
