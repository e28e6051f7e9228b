package com.symevik.shutiao.activity;

import com.symevik.shutiao.R;
import com.symevik.shutiao.dialog.GameMessageDialog;
import com.symevik.shutiao.model.EditorHolder;
import com.symevik.shutiao.service.ZegoAudioManager;

class HomeGameActivity$20 implements GameMessageDialog.OnDialogResultListener {
    final HomeGameActivity activity;

    HomeGameActivity$20(HomeGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAudioOpen(boolean isOpen) {
        // Toggles speaking on the audio channel and records the state in audioOpen; the room's mic
        // button shows it, as the dialog's does.
        ZegoAudioManager.getInstance(activity.mContext).enableSpeak(isOpen);
        activity.audioOpen = isOpen;
        activity.mAudioBtn.setImageResource(isOpen ? R.drawable.btn_yuyin_on : R.drawable.btn_yuyin_off);
    }

    @Override
    public void onTextEdit() {
        // Text from the floating editor goes to contentCheck, not directly to sendTextMsg.
        FloatEditorActivity.openEditor(activity.mContext, content -> activity.contentCheck(content),
                new EditorHolder(R.layout.floating_editor, R.id.send, R.id.text_edit));
    }

    @Override
    public void onSendMessage(String content) {
        activity.sendTextMsg(content);
    }
}
