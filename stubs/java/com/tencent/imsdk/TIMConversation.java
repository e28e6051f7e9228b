// Stand-in for the Tencent IM SDK: a conversation in memory; a sent message is kept and reaches the local
// listeners only when the logged-in user is one of its receivers (a message to oneself), as the SDK echoes
// no message back to its sender.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();
    private int readCount;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /** Marks the conversation read up to lastRead (null: all). */
    public void setReadMessage(TIMMessage lastRead, TIMCallBack cb) {
        readCount = lastRead == null ? messages.size() : messages.indexOf(lastRead) + 1;
        TIMManager.answer(0, null, cb);
    }

    /** Messages from others after the last one marked read. */
    public long getUnreadMessageNum() {
        long unread = 0;
        for (TIMMessage msg : messages.subList(Math.min(readCount, messages.size()), messages.size())) {
            if (!msg.sender.equals(TIMManager.getInstance().getLoginUser())) unread++;
        }
        return unread;
    }

    /** Backs the TUIKit chat panel stand-in: the messages of this conversation, oldest first. */
    public List<TIMMessage> getLocalMessages() {
        return new ArrayList<>(messages);
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        String self = TIMManager.getInstance().getLoginUser();
        int code = self.isEmpty() ? TIMManager.ERR_NOT_LOGGED_IN
                : type == TIMConversationType.Group ? TIMGroupManager.getInstance().checkMember(peer, self)
                : type == TIMConversationType.System ? TIMGroupManager.ERR_NOT_MEMBER : 0;
        if (code != 0) {
            TIMManager.answer(code, "message not sent", cb, msg);
            return;
        }
        msg.sender = self;
        msg.conversation = this;
        messages.add(msg);
        TIMManager.answer(0, null, cb, msg);
        if (type == TIMConversationType.C2C && peer.equals(self)) {
            TIMManager.getInstance().deliver(msg);
        }
    }
}
