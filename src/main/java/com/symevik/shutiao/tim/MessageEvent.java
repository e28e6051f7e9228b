package com.symevik.shutiao.tim;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import java.util.Observable;

/**
 * Passes each new IM message on to its observers, one notification per message with the
 * TIMMessage as data.
 */
public class MessageEvent extends Observable {
    private static volatile MessageEvent instance;

    private MessageEvent() {
        TIMManager.getInstance().addMessageListener(list -> {
            for (TIMMessage message : list) {
                setChanged();
                notifyObservers(message);
            }
            return false;
        });
    }

    public static MessageEvent getInstance() {
        if (instance == null) {
            synchronized (MessageEvent.class) {
                if (instance == null) {
                    instance = new MessageEvent();
                }
            }
        }
        return instance;
    }
}
