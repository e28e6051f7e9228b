/*
 * The constructor looks up the conversation once by type and peer. start() registers this
 * presenter with the shared MessageEvent, whose update() passes each message to the view if it
 * comes from the same conversation. stop() must be called when the screen ends, or MessageEvent
 * keeps the presenter and its view alive. Send results reach the view through the SDK callback.
 */
package com.symevik.shutiao.tim;


import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.Observable;
import java.util.Observer;

/**
 * Chat of one IM conversation (a room's group): sends the screen's messages and shows it the new
 * messages of that conversation from start() until stop().
 */
public class ChatPresenter implements Observer {
    private final ChatView view;
    private final String identify;
    private final TIMConversation conversation;

    public ChatPresenter(ChatView view, String identify, TIMConversationType type) {
        this.view = view;
        this.identify = identify;
        this.conversation = TIMManager.getInstance().getConversation(type, identify);
    }

    public void start() {
        // java.util.Observable ignores an observer it already holds, so calling start twice does
        // not double the messages shown.
        MessageEvent.getInstance().addObserver(this);
    }

    public void stop() {
        // After this the view gets no more incoming messages; sending still works through
        // conversation.
        MessageEvent.getInstance().deleteObserver(this);
    }

    public void sendMessage(TIMMessage message) {
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // Passes the message that was sent, so the view knows which message failed.
                view.onSendMessageFail(code, desc, message);
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                view.onSendMessageSuccess(msg);
            }
        });
    }

    /**
     * Marks everything received in this conversation as read.
     */
    public void readMessages() {
        conversation.setReadMessage(null, null);
    }

    @Override
    public void update(Observable observable, Object data) {
        // Ignores other observables and any data that is not a TIMMessage.
        if (observable instanceof MessageEvent && data instanceof TIMMessage) {
            TIMMessage message = (TIMMessage) data;
            TIMConversation from = message.getConversation();
            // Both type and peer must match, since a one-to-one chat and a group can share an id;
            // calling identify.equals also makes a null peer a plain mismatch.
            if (from != null && from.getType() == conversation.getType() && identify.equals(from.getPeer())) {
                view.showMessage(message);
            }
        }
    }
}
