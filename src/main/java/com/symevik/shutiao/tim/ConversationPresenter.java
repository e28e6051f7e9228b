/*
 * Connects a ConversationView to the global message and refresh events and to the IM SDK's
 * conversation list. The constructor subscribes this presenter to both MessageEvent and
 * RefreshEvent singletons. update forwards each new message or refresh request to the view. stop
 * must be called when the screen closes, otherwise the singletons keep this presenter and its view
 * reachable. getConversation gives the view every conversation except system ones.
 */
package com.symevik.shutiao.tim;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMManagerExt;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ConversationPresenter implements Observer {
    private static final String TAG = ConversationPresenter.class.getSimpleName();

    private ConversationView view;

    public ConversationPresenter(ConversationView view) {
        MessageEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
        this.view = view;
    }

    /**
     * Leaves both global events, so a closed screen's view gets no more updates.
     */
    public void stop() {
        MessageEvent.getInstance().deleteObserver(this);
        RefreshEvent.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        //发驶新消息通知，更新消息列表
        if (observable instanceof MessageEvent){
            // Assumes a MessageEvent always notifies with a TIMMessage; any other object here
            // throws ClassCastException.
            TIMMessage message = (TIMMessage) data;
            view.updateMessage(message);
        } else if (observable instanceof RefreshEvent){
            view.refresh();
        }
    }

    public void getConversation(){
        List<TIMConversation> conversationList = TIMManagerExt.getInstance().getConversationList();
        List<TIMConversation> result = new ArrayList<>();
        for (TIMConversation conversation: conversationList){
            /*
             * 过滤推送消息
             */
            if(conversation.getType()== TIMConversationType.System){
                continue;
            }
            result.add(conversation);
        }
        view.initView(result);
    }
    public boolean delConversation(TIMConversationType type, String id){
        // Only returns the SDK's result; the view is not told, so the caller updates the list
        // itself.
        return TIMManagerExt.getInstance().deleteConversationAndLocalMsgs(type, id);
    }
}
