/*
 * Callbacks a conversation-list screen implements to receive the filtered list, refreshes, new
 * messages and removals.
 */
package com.symevik.shutiao.tim;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;

import java.util.List;

public interface ConversationView {
    void initView(List<TIMConversation> conversationList);
    void refresh();
    void updateFriendshipMessage();
    void updateMessage(TIMMessage message);
    void removeConversation(String identify);
}
