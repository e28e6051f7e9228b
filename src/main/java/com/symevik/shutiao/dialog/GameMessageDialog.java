/*
 * Shows a bottom-anchored chat panel during a game, where the user sends a canned phrase or an
 * emoji, switches to free text entry, or toggles audio, with each choice reported to an
 * OnDialogResultListener. showDialog puts the arguments in a Bundle, onCreate reads them back, and
 * onCreateDialog inflates the layout, binds views and fills both lists from them. onDestroyView
 * releases the bindings. A listener must be set with setListener before the user taps anything,
 * because every callback calls it directly.
 */
package com.symevik.shutiao.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.symevik.shutiao.R;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.util.DimensionUtil;
import com.symevik.shutiao.util.ToastUtil;
import com.tencent.qcloud.uikit.common.component.face.Emoji;
import com.tencent.qcloud.uikit.common.component.face.FaceManager;
import com.umeng.analytics.MobclickAgent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class GameMessageDialog extends DialogFragment {

    @BindView(R.id.text_text)
    TextView mTextText;
    @BindView(R.id.audio_btn)
    ImageView mAudioBtn;
    @BindView(R.id.send_btn)
    ImageView mSendBtn;
    @BindView(R.id.emoji_message)
    ImageView mEmojiMessage;
    @BindView(R.id.quickly_message)
    ImageView mQuicklyMessage;
    @BindView(R.id.message_list)
    RecyclerView mMessageList;
    @BindView(R.id.emoji_list)
    RecyclerView mEmojiList;

    private boolean audioOpen;
    private boolean isViewer;
    private User user;
    Unbinder unbinder;
    OnDialogResultListener listener;
    /**
     * Only the value 3 changes the phrase list. The four-argument showDialog never stores it, so
     * it reads as 0 there.
     */
    private int currentMode;

    public GameMessageDialog setListener(OnDialogResultListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes getArguments is non-null, as it is when the fragment comes from showDialog.
        // Missing keys read as false or 0.
        audioOpen = getArguments().getBoolean("audioOpen");
        isViewer = getArguments().getBoolean("isViewer");
        currentMode = getArguments().getInt("currentMode");
        // Must be present: onCreateDialog reads its config lists without a null check.
        user = (User) getArguments().getSerializable("user");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Bottom_Translucent_NoTitle_NoDimEnabled);
        View root = getActivity().getLayoutInflater().inflate(R.layout.dialog_game_message, null);
        // Bound here because the dialog supplies its own content view; the Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, root);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Sizes the window to full width and a fixed 255 dp height, pinned to the bottom of the
        // screen.
        layoutParams.height = DimensionUtil.dp2pxInt(255);
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        mAudioBtn.setVisibility(View.GONE);
        mAudioBtn.setImageResource(audioOpen ? R.drawable.btn_yuyin_on : R.drawable.btn_yuyin_off);
        mMessageList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Quick messages depend on whether the user is a viewer and on the game mode
        mMessageList.setAdapter(new CommonAdapter<String>(getContext(), R.layout.item_quickly_message, isViewer ? user.getConfig_list().getChat_content() : (currentMode==3? user.getConfig_list().getMatch_chat_content() : user.getConfig_list().getGroup_chat_content())) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.text_content, s);
                // Logs an analytics event, closes the panel, then passes the phrase to the
                // listener. dismissAllowingStateLoss does not throw if the activity state is
                // already saved.
                holder.itemView.setOnClickListener((v)->{
                    MobclickAgent.onEvent(getContext(),"50019");
                    dismissAllowingStateLoss();
                    listener.onSendMessage(s);

                });
            }
        });
        mEmojiList.setLayoutManager(new GridLayoutManager(getContext(),6));
        mEmojiList.setAdapter(new CommonAdapter<Emoji>(getContext(),R.layout.item_emoji, FaceManager.getEmojiList()) {
            @Override
            protected void convert(ViewHolder holder,final Emoji emoji, int position) {
                ((ImageView)holder.getView(R.id.emoji_image)).setImageBitmap(emoji.getIcon());
                // Sends the emoji's filter text rather than its bitmap.
                holder.setOnClickListener(R.id.emoji_image, (view)->{
                    MobclickAgent.onEvent(getContext(),"50020");
                    dismissAllowingStateLoss();
                    listener.onSendMessage(emoji.getFilter());

                });
            }
        });
        return dialog;
    }

    /**
     * Tapping the text field closes the panel and asks for free text entry. The audio button flips
     * the local flag, reports it and updates its icon. The send button only shows a prompt,
     * because this panel holds no typed text.
     */
    @OnClick({R.id.audio_btn, R.id.send_btn, R.id.emoji_message, R.id.quickly_message, R.id.text_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_text:
                MobclickAgent.onEvent(getContext(),"50018");
                dismissAllowingStateLoss();
                listener.onTextEdit();
                break;
            case R.id.audio_btn:
                MobclickAgent.onEvent(getContext(),"50015");
                audioOpen = !audioOpen;
                listener.onAudioOpen(audioOpen);
                mAudioBtn.setImageResource(audioOpen ? R.drawable.btn_yuyin_on : R.drawable.btn_yuyin_off);
                break;
            case R.id.send_btn:
                ToastUtil.showShort(getContext(),"请输入消息");
                break;
            // The two tab buttons swap which list is shown; INVISIBLE keeps the hidden list's
            // space, so the panel layout does not shift.
            case R.id.emoji_message:
                mQuicklyMessage.setImageResource(R.drawable.btn_kuaijiefayan_off);
                mEmojiMessage.setImageResource(R.drawable.btn_biaoqingbao_on);
                mMessageList.setVisibility(View.INVISIBLE);
                mEmojiList.setVisibility(View.VISIBLE);
                break;
            case R.id.quickly_message:
                mQuicklyMessage.setImageResource(R.drawable.btn_kuaijiefayan_on);
                mEmojiMessage.setImageResource(R.drawable.btn_biaoqingbao_off);
                mMessageList.setVisibility(View.VISIBLE);
                mEmojiList.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Works as a toggle: an added fragment tagged game_message is removed and that same instance
     * returned, otherwise a new one is created and added. commitAllowingStateLoss lets this run
     * after the activity state is saved.
     */
    public static GameMessageDialog showDialog(FragmentActivity activity, User user, boolean isViewer, boolean audioOpen) {
        GameMessageDialog dialog = (GameMessageDialog) activity.getSupportFragmentManager().findFragmentByTag("game_message");
        if (dialog != null && dialog.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(dialog).commitAllowingStateLoss();
        } else {
            dialog = new GameMessageDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", user);
            bundle.putBoolean("isViewer", isViewer);
            bundle.putBoolean("audioOpen", audioOpen);
            dialog.setArguments(bundle);
            activity.getSupportFragmentManager().beginTransaction().add(dialog, "game_message").commitAllowingStateLoss();
        }
        return dialog;
    }
    /**
     * Same toggle, but also stores currentMode, which chooses between the match and group phrases
     * for non-viewers.
     */
    public static GameMessageDialog showDialog(FragmentActivity activity, User user, boolean isViewer, boolean audioOpen,int currentMode) {
        GameMessageDialog dialog = (GameMessageDialog) activity.getSupportFragmentManager().findFragmentByTag("game_message");
        if (dialog != null && dialog.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(dialog).commitAllowingStateLoss();
        } else {
            dialog = new GameMessageDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", user);
            bundle.putBoolean("isViewer", isViewer);
            bundle.putBoolean("audioOpen", audioOpen);
            bundle.putInt("currentMode", currentMode);

            dialog.setArguments(bundle);
            activity.getSupportFragmentManager().beginTransaction().add(dialog, "game_message").commitAllowingStateLoss();
        }
        return dialog;
    }

    /**
     * Receives the panel's outcomes: onTextEdit after the text field is tapped, onAudioOpen with
     * the new state, and onSendMessage with a phrase or an emoji's filter text.
     */
    public interface OnDialogResultListener{
        void onTextEdit();
        void onAudioOpen(boolean open);
        void onSendMessage(String content);
    }
}
