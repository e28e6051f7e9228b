// Stand-in for the Tencent IM SDK: receives new messages; registered with TIMManager.addMessageListener.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
