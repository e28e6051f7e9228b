package com.symevik.shutiao.tim;

import android.content.Context;

import com.symevik.shutiao.model.User;
import com.symevik.shutiao.util.LogUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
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

    /**
     * Older form: the group chat of a room, shown on the screen that is the view.
     */
    public ChatPresenter(Context context, String identify, ChatView view) {
        this(view, identify, TIMConversationType.Group);
    }

    public void start() {
        MessageEvent.getInstance().addObserver(this);
    }

    /**
     * Joins the room's group as user, then listens as start() does.
     */
    public void init(User user) {
        start();
        TIMGroupManager.getInstance().applyJoinGroup(identify, user.getName(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.e("TIM", "join group " + identify + " failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    public void stop() {
        MessageEvent.getInstance().deleteObserver(this);
    }

    public void sendMessage(TIMMessage message) {
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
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
        if (observable instanceof MessageEvent && data instanceof TIMMessage) {
            TIMMessage message = (TIMMessage) data;
            TIMConversation from = message.getConversation();
            if (from != null && from.getType() == conversation.getType() && identify.equals(from.getPeer())) {
                view.showMessage(message);
            }
        }
    }
}
