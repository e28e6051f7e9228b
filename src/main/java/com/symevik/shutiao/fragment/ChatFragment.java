/*
 * One-to-one chat screen built on the Tencent C2C chat panel, for a conversation described by a
 * MessageChatBean in the fragment arguments. showFragment creates it, stores the bean and sets the
 * static isShowChat flag. onCreateView reads the bean, and onActivityCreated loads the stored user
 * and schedules initView 300 ms later to set up the panel, title bar and input row. Typed text is
 * not sent directly: contentCheck asks the server first and sends only if the reply allows it.
 * Icon and friend-button taps fetch user info and open ChipsFlutterActivity, and leaving refreshes
 * the host's message list.
 */
package com.symevik.shutiao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.symevik.shutiao.R;
import com.symevik.shutiao.activity.ChipsFlutterActivity;
import com.symevik.shutiao.activity.HomeGameActivity;
import com.symevik.shutiao.activity.MainActivity;
import com.symevik.shutiao.common.BaseFragment;
import com.symevik.shutiao.model.CheckContent;
import com.symevik.shutiao.model.MessageChatBean;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.model.UserInfoCard;
import com.symevik.shutiao.network.BaseObserver;
import com.symevik.shutiao.network.ShutiaoFactory;
import com.symevik.shutiao.util.DimensionUtil;
import com.symevik.shutiao.util.EnvironmentUtil;
import com.symevik.shutiao.util.SPUtil;
import com.symevik.shutiao.util.StringUtil;
import com.symevik.shutiao.util.ToastUtil;
import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfoUtil;
import com.tencent.qcloud.uikit.business.chat.view.widget.ChatListEvent;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatFragment extends BaseFragment {
    private C2CChatPanel chatPanel;
    private PageTitleBar chatTitleBar;
    /**
     * Kept so initView, which runs after a delay, can still find the chat panel inside the
     * inflated layout.
     */
    private View mBaseView;

    /**
     * Supplies the other user's id, icon and name; it is read only from the "bean" argument.
     */
    private MessageChatBean bean;

    private User user;
    /**
     * Static, so it is shared across instances; set true in showFragment and set false in
     * onBackPressed.
     */
    public static boolean isShowChat = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.fragment_chat, container, false);
        // Changes the whole activity window so the soft keyboard resizes the layout and the input
        // row stays visible; nothing here restores the previous mode.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Expects arguments holding "bean", as showFragment sets up; a fragment created any other
        // way has no arguments to read.
        bean = (MessageChatBean) getArguments().getSerializable("bean");
        return mBaseView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        user = SPUtil.getUser();

        // The Handler is made on the main thread, so initView runs there 300 ms later; user is
        // assigned first because initView reads its icon.
        new Handler().postDelayed(this::initView, 300);
    }

    private void initView() {
        chatPanel = mBaseView.findViewById(R.id.chat_panel);
        // Default setup runs before the chat id, icons and listeners are applied to the panel.
        chatPanel.initDefault();
        chatPanel.setBaseChatId(bean.getOther_id());
        chatPanel.setIconUrl(StringUtil.getResourceUrl(bean.getIcon()), StringUtil.getResourceUrl(user.getIcon_big()));  //传入相应图像资源
        chatPanel.setChatListEvent(new ChatListEvent() {
            @Override
            public void onUserIconClick(View view, int position, MessageInfo msg) {
                // The id comes from the message's sender, so tapping either side's icon shows that
                // side's card.
                showUserInfoCard(msg.getFromUser());
            }

            @Override
            public void onMessageLongClick(View view, int position, MessageInfo message) {
            }
        });
        chatTitleBar = chatPanel.getTitleBar();
        chatTitleBar.mLeftIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.btn_back));
        chatTitleBar.mRightIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_friend));
        // The right title icon always shows the other user's card, taken from the bean.
        chatTitleBar.setRightClick(v -> showUserInfoCard(bean.getOther_id()));
        chatTitleBar.mCenterTitle.setText(bean.getName());

        chatPanel.mInputGroup.setBackground(ContextCompat.getDrawable(mContext, R.color.white));
        // The switch and more buttons are hidden, leaving only the text editor and send button.
        chatPanel.mInputGroup.switchBtn.setVisibility(View.GONE);
        chatPanel.mInputGroup.msgEditor.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_f0_radius9));
        chatPanel.mInputGroup.msgEditor.setHint("输入聊天内容");
        chatPanel.mInputGroup.msgEditor.setTextSize(14);
        chatPanel.mInputGroup.msgEditor.setHintTextColor(ContextCompat.getColor(mContext, R.color.color64));
        chatPanel.mInputGroup.msgEditor.setPadding(DimensionUtil.dp2pxInt(20), 0, DimensionUtil.dp2pxInt(20), 0);
        chatPanel.mInputGroup.moreBtn.setVisibility(View.GONE);
        // The editor is cleared as soon as the check is started, so the string passed to
        // contentCheck is the only copy of the typed text.
        chatPanel.mInputGroup.sendBtn.setOnClickListener(v -> {
            MobclickAgent.onEvent(mContext, "5024");   //对方聊天 发送消息次数 统计
            contentCheck(chatPanel.mInputGroup.msgEditor.getText().toString());
            chatPanel.mInputGroup.msgEditor.setText("");
        });
        chatTitleBar.setLeftClick(v -> {
            EnvironmentUtil.hideKeyboard(chatPanel.mInputGroup.msgEditor);
            // The host is told to refresh its message list before the fragment goes back.
            if (getActivity() instanceof HomeGameActivity) {
                ((HomeGameActivity) getActivity()).refreshMessage();
            } else if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).refreshChatList();
            }
            back();
        });
    }

    public void contentCheck(final String content) {
        // Whitespace-only input is dropped here, but untrimmed text is what gets checked and sent;
        // getText().toString() never yields null.
        if (TextUtils.isEmpty(content.trim())) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_token", user.getUser_token());
            jsonObject.put("friend_id", bean.getOther_id());
            jsonObject.put("content", content);

            HashMap<String, String> params = new HashMap<>();
            params.put("client_time", String.valueOf(System.currentTimeMillis()));
            params.put("params", StringUtil.encrypt(jsonObject.toString()));

            // The server sees the friend id and the exact text, packed as encrypted params with
            // the client time in milliseconds.
            ShutiaoFactory.getShutiaoApi().checkContent(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<CheckContent>(getActivity(), false, false) {
                        @Override
                        public void onSuccess(CheckContent checkContent) {
                            // A null reply does nothing. Relation 0 or 2 shows not_friend_tips.
                            // Relation 3 shows one of two block tips, chosen by whether
                            // initiator_user is 0. Any other relation checks is_validity: false
                            // shows warning_tips, and true sends the message.
                            if (checkContent != null) {
                                if (checkContent.getFriend_relation() == 0 || checkContent.getFriend_relation() == 2) {
                                    ToastUtil.showShortCenter(mContext, getString(R.string.not_friend_tips));
                                } else {
                                    if (checkContent.getFriend_relation() == 3) {
                                        if (checkContent.getInitiator_user() == 0) {
                                            ToastUtil.showShortCenter(mContext, getString(R.string.unactive_block_tips));
                                        } else {
                                            ToastUtil.showShortCenter(mContext, getString(R.string.active_block_tips));
                                        }
                                    } else if (!checkContent.isIs_validity()) {
                                        ToastUtil.showShortCenter(mContext, getString(R.string.warning_tips));
                                    } else {
                                        // The original content is sent through the panel's own
                                        // message handler, so the panel handles delivery and
                                        // display.
                                        chatPanel.mInputGroup.getMsgHandler().sendMessage(MessageInfoUtil.buildTextMessage(content));
                                    }
                                }
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any fragment already tagged "chat_fragment" is removed first, so at most one chat is on top
     * and the new one shows the given bean.
     */
    public static ChatFragment showFragment(FragmentActivity activity, MessageChatBean bean) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("chat_fragment");
        if (fragment != null && fragment instanceof ChatFragment) {
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();//先移除旧的数据
        }
        ChatFragment chatFragment = new ChatFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        chatFragment.setArguments(bundle);

        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_right);
        ft.add(R.id.content, chatFragment, "chat_fragment");
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
        // Set once the transaction is committed, even though the fragment view has not been
        // created yet.
        isShowChat = true;
        return chatFragment;
    }

    private void showUserInfoCard(String id) {//显示用户信息卡片
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_token", user.getUser_token());
            jsonObject.put("user_id", id);
            // The user token and the requested user id are URL-encoded into one string argument.
            ShutiaoFactory.getShutiaoApi().getUserinfo(StringUtil.toURLEncoded(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<UserInfoCard>(getActivity(), false, false) {
                        @Override
                        public void onSuccess(UserInfoCard userInfoCard) {
                            // Opens the card as type 4, unless the user has left the chat. The
                            // other user's id is taken from the response and passed as a string.
                            if (!isAdded()) return;
                            // The card opens as type 4, carrying the full current user and the
                            // other id as a string.
                            startActivity(new Intent(getContext(), ChipsFlutterActivity.class)
                                    .putExtra("type", 4)
                                    .putExtra("user", user)
                                    .putExtra("otherUserId", userInfoCard.getUser_info().getUser_id() + ""));
                        }
                    });
        } catch (JSONException e) {
            // A JSONException can only come from put; it is printed and no request is made.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onBackPressed() {
        // The flag is cleared before the host's message list is refreshed.
        isShowChat = false;
        // Same host refresh as the title-bar back button, so both ways of leaving update the list.
        if (getActivity() instanceof HomeGameActivity) {
            ((HomeGameActivity) getActivity()).refreshMessage();
        } else if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).refreshChatList();
        }
        // Returns BaseFragment's result, so whether the press is consumed is decided there.
        return super.onBackPressed();
    }

}
