// Stand-in for the Tencent IM SDK: login state, conversations and message listeners kept in memory; results on the main looper.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    static final int ERR_NOT_LOGGED_IN = 6014;
    private static final TIMManager instance = new TIMManager();

    private String loginUser = "";
    private final List<TIMMessageListener> listeners = new ArrayList<>();
    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();

    public static TIMManager getInstance() {
        return instance;
    }

    public void login(String identifier, String userSig, TIMCallBack cb) {
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            answer(6017, "identifier or userSig is empty", cb);
            return;
        }
        loginUser = identifier;
        answer(0, null, cb);
    }

    public void logout(TIMCallBack cb) {
        loginUser = "";
        conversations.clear();
        answer(0, null, cb);
    }

    /** The logged-in user's identifier, "" when nobody is logged in. */
    public String getLoginUser() {
        return loginUser;
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    /** Backs TIMManagerExt: the conversations in the order they were opened. */
    public List<TIMConversation> conversationList() {
        return new ArrayList<>(conversations.values());
    }

    /** Backs TIMManagerExt: true when the conversation existed. */
    public boolean removeConversation(TIMConversationType type, String peer) {
        return conversations.remove(type + "/" + peer) != null;
    }

    /** Hands a message to each listener, on the main looper, until one of them consumes it. */
    void deliver(TIMMessage message) {
        post(() -> {
            for (TIMMessageListener listener : new ArrayList<>(listeners)) {
                if (listener.onNewMessages(Collections.singletonList(message))) {
                    break;
                }
            }
        });
    }

    /** Answers on the main looper: success for code 0, else the error; a null callback is skipped. */
    public static void answer(int code, String desc, TIMCallBack cb) {
        if (cb == null) return;
        post(() -> {
            if (code == 0) cb.onSuccess();
            else cb.onError(code, desc);
        });
    }

    static <T> void answer(int code, String desc, TIMValueCallBack<T> cb, T value) {
        if (cb == null) return;
        post(() -> {
            if (code == 0) cb.onSuccess(value);
            else cb.onError(code, desc);
        });
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
