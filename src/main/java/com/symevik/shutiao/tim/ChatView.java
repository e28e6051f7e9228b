/*
 * Callbacks a chat screen implements to display messages, clear them and react to the outcome of
 * sending one.
 */
package com.symevik.shutiao.tim;

import com.tencent.imsdk.TIMMessage;

import java.util.List;

public interface ChatView {
    void showMessage(TIMMessage message);
    void showMessage(List<TIMMessage> messageList);
    void clearAllMessage();
    void onSendMessageSuccess(TIMMessage message);
    void onSendMessageFail(int code, String desc, TIMMessage message);
    void sendText();
}
