// Stand-in for TUIKit's one-to-one chat panel: title bar, the conversation's messages (avatar and text) and an
// input row; messages go out through the Tencent IM stand-in and are listed once sent.
package com.tencent.qcloud.uikit.business.chat.c2c.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.uikit.R;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.view.widget.ChatListEvent;
import com.tencent.qcloud.uikit.common.component.face.FaceManager;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

public class C2CChatPanel extends LinearLayout {
    public InputGroup mInputGroup;
    private PageTitleBar titleBar;
    private LinearLayout messageList;
    private TIMConversation conversation;
    private ChatListEvent chatListEvent;
    private String peerIconUrl = "";
    private String selfIconUrl = "";

    public interface MessageHandler {
        void sendMessage(MessageInfo messageInfo);
    }

    /** The input row: voice switch, text editor, more button and send button. */
    public static class InputGroup extends LinearLayout {
        public Button switchBtn;
        public EditText msgEditor;
        public Button moreBtn;
        public Button sendBtn;
        private final MessageHandler handler;

        /**
         * The voice switch, the more button and the send button get no click handlers here, so
         * pressing them does nothing, and a message leaves only through
         * getMsgHandler().sendMessage. TUIKit's input row sends the typed text and opens its voice
         * and more panels itself.
         */
        InputGroup(Context context, MessageHandler handler) {
            super(context);
            this.handler = handler;
            setGravity(Gravity.CENTER_VERTICAL);
            switchBtn = new Button(context);
            switchBtn.setText("语音");
            msgEditor = new EditText(context);
            msgEditor.setId(R.id.chat_input);
            moreBtn = new Button(context);
            moreBtn.setText("更多");
            sendBtn = new Button(context);
            sendBtn.setText("发送");
            sendBtn.setId(R.id.chat_send);
            addView(switchBtn);
            addView(msgEditor, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            addView(moreBtn);
            addView(sendBtn);
        }

        public MessageHandler getMsgHandler() {
            return handler;
        }
    }

    public C2CChatPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void initDefault() {
        removeAllViews();
        titleBar = new PageTitleBar(getContext());
        messageList = new LinearLayout(getContext());
        messageList.setId(android.R.id.list);
        messageList.setOrientation(VERTICAL);
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(messageList);
        mInputGroup = new InputGroup(getContext(), this::send);
        addView(titleBar);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(mInputGroup);
    }

    /** Opens the one-to-one conversation with this user and lists its messages. */
    public void setBaseChatId(String peer) {
        // Only the messages the conversation holds at this moment are listed. Unlike TUIKit's
        // panel, this one registers no message listener, so messages from the peer that arrive
        // later do not appear until setBaseChatId is called again.
        conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer);
        messageList.removeAllViews();
        for (TIMMessage message : conversation.getLocalMessages()) {
            addRow(new MessageInfo(message));
        }
    }

    public void setIconUrl(String peerIconUrl, String selfIconUrl) {
        this.peerIconUrl = peerIconUrl;
        this.selfIconUrl = selfIconUrl;
        for (int i = 0; i < messageList.getChildCount(); i++) {
            showIcon((LinearLayout) messageList.getChildAt(i));
        }
    }

    public void setChatListEvent(ChatListEvent chatListEvent) {
        this.chatListEvent = chatListEvent;
    }

    public PageTitleBar getTitleBar() {
        return titleBar;
    }

    private void send(MessageInfo info) {
        if (conversation == null) {
            return;
        }
        conversation.sendMessage(info.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Toast.makeText(getContext(), "发送失败: " + desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(TIMMessage message) {
                addRow(info);
            }
        });
    }

    private void addRow(MessageInfo info) {
        StringBuilder text = new StringBuilder();
        TIMMessage message = info.getTIMMessage();
        for (int i = 0; i < message.getElementCount(); i++) {
            if (message.getElement(i) instanceof TIMTextElem) {
                text.append(((TIMTextElem) message.getElement(i)).getText());
            }
        }
        boolean self = info.getFromUser().equals(TIMManager.getInstance().getLoginUser());
        int position = messageList.getChildCount();
        int size = Math.round(40 * getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(getContext());
        row.setTag(info);
        row.setGravity(self ? Gravity.END : Gravity.START);
        SimpleDraweeView icon = new SimpleDraweeView(getContext());
        icon.setOnClickListener(v -> {
            if (chatListEvent != null) chatListEvent.onUserIconClick(v, position, info);
        });
        TextView textView = new TextView(getContext());
        FaceManager.handlerEmojiText(textView, text.toString());
        textView.setOnLongClickListener(v -> {
            if (chatListEvent != null) chatListEvent.onMessageLongClick(v, position, info);
            return chatListEvent != null;
        });
        LayoutParams iconParams = new LayoutParams(size, size);
        if (self) {
            row.addView(textView);
            row.addView(icon, iconParams);
        } else {
            row.addView(icon, iconParams);
            row.addView(textView);
        }
        messageList.addView(row);
        showIcon(row);
    }

    private void showIcon(LinearLayout row) {
        boolean self = ((MessageInfo) row.getTag()).getFromUser().equals(TIMManager.getInstance().getLoginUser());
        String url = self ? selfIconUrl : peerIconUrl;
        SimpleDraweeView icon = (SimpleDraweeView) row.getChildAt(self ? 1 : 0);
        icon.setImageURI(url == null ? "" : url);
    }
}
