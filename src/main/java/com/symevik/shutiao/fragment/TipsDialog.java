/*
 * Shows a general confirm dialog with a title, content and texts for the cancel and ok buttons.
 * All of these travel through the arguments, so they survive recreation. showDialog stores them
 * and adds the dialog, onCreate reads them, and onCreateDialog binds them to the layout and wires
 * both buttons. Cancel only dismisses, while confirm dismisses and then calls the optional
 * listener.
 */
package com.symevik.shutiao.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.symevik.shutiao.R;
import com.symevik.shutiao.databinding.DialogTipsLayoutBinding;
import com.symevik.shutiao.util.DimensionUtil;

public class TipsDialog extends DialogFragment {

    String title, cancelText, oktext;
    /**
     * The content is a CharSequence rather than a String, so styled text can be passed and not
     * just a plain string.
     */
    CharSequence content;
    TipsOnClickListener tipsOnClickListener;
    DialogTipsLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getArguments().getString("title");
        content = getArguments().getCharSequence("content");
        cancelText = getArguments().getString("cancelText");
        oktext = getArguments().getString("oktext");
    }

    public TipsDialog setTipsOnClickListener(TipsOnClickListener tipsOnClickListener) {
        this.tipsOnClickListener = tipsOnClickListener;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_tips_layout, null);
        binding = DialogTipsLayoutBinding.bind(view);
        binding.setTitle(title);
        binding.setContent(content);
        binding.setCancelText(cancelText);
        binding.setOkText(oktext);

        // With no cancel text, for example null or "", the confirm button is centred in its frame
        // instead of keeping the gravity from its layout.
        if(TextUtils.isEmpty(cancelText)){
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.findViewById(R.id.confirm_btn).getLayoutParams();
            params.gravity = Gravity.CENTER;
            view.findViewById(R.id.confirm_btn).setLayoutParams(params);
        }

        view.findViewById(R.id.cancel_btn).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.confirm_btn).setOnClickListener(v -> confirm());

        dialog.setContentView(view);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = DimensionUtil.dp2pxInt(285f);
        // Only the width is set, to 285 dp, and the height stays as the window had it.
        dialog.getWindow().setAttributes(lp);

        return dialog;
    }

    /**
     * The dialog is dismissed before the listener runs; with no listener, confirm only dismisses.
     */
    public void confirm() {
        dismissAllowingStateLoss();
        if (tipsOnClickListener != null) {
            tipsOnClickListener.onClick();
        }
    }

    /**
     * An added dialog under "tips_dialog" is removed first. Unlike the result and search dialogs,
     * this one stays cancelable, so the back key can close it without either button.
     */
    public static TipsDialog showDialog(FragmentActivity activity, String title, CharSequence content, String cancelText, String oktext) {
        TipsDialog resultDialog = (TipsDialog) activity.getSupportFragmentManager().findFragmentByTag("tips_dialog");
        if (resultDialog != null && resultDialog.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(resultDialog).commitAllowingStateLoss();
        }

        resultDialog = new TipsDialog();

        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        bundle.putCharSequence("content",content);
        bundle.putString("cancelText",cancelText);
        bundle.putString("oktext",oktext);
        resultDialog.setArguments(bundle);

        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(resultDialog, "tips_dialog")
                .commitAllowingStateLoss();

        return resultDialog;
    }

    public interface TipsOnClickListener{
        void onClick();
    }
}
