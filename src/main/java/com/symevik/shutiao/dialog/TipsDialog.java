/*
 * Shows a two-button tips dialog whose title, content and button labels are carried in the
 * fragment arguments. showDialog packs them into a Bundle and adds a new fragment under one fixed
 * tag. onCreate reads them back, and onCreateDialog gives them to the data-binding layout and
 * wires both buttons. Each button asks for a dismiss and then calls its optional listener, which
 * callers attach with the chained setters after showDialog returns.
 */
package com.symevik.shutiao.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.symevik.shutiao.R;
import com.symevik.shutiao.databinding.DialogTipsLayoutBinding;
import com.symevik.shutiao.util.DimensionUtil;

public class TipsDialog extends DialogFragment {
    TipsOnClickListener tipsOnClickListener;
    TipsOnCancelClickListener cancelClickListener;
    DialogTipsLayoutBinding binding;
    String title;
    CharSequence content;
    String cancelText;


    String oktext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must have been set as showDialog does; any key that was never stored reads as
        // null.
        title = getArguments().getString("title");
        content = getArguments().getCharSequence("content");
        cancelText = getArguments().getString("cancelText");
        oktext = getArguments().getString("oktext");
    }

    public TipsDialog setTipsOnClickListener(TipsOnClickListener listener) {
        this.tipsOnClickListener = listener;
        return this;
    }

    public TipsDialog setTipsCancelListener(TipsOnCancelClickListener listener) {
        this.cancelClickListener = listener;
        return this;
    }

    /**
     * Passes straight to DialogFragment.setCancelable, so it decides whether a back press or an
     * outside touch closes the dialog; it returns this for chaining.
     */
    public TipsDialog setCancle(boolean cancle) {
        setCancelable(cancle);
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_tips_layout, null);
        binding = DialogTipsLayoutBinding.bind(view);
        binding.setTitle(title);
        binding.setContent(content);
        binding.setCancelText(cancelText);
        binding.setOkText(oktext);
        // Both a null and an empty cancel label take this branch, which moves the confirm button
        // to the centre of its FrameLayout.
        if (TextUtils.isEmpty(cancelText)) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.findViewById(R.id.confirm_btn)
                    .getLayoutParams();
            params.gravity = Gravity.CENTER;
            view.findViewById(R.id.confirm_btn).setLayoutParams(params);
        }
        view.findViewById(R.id.cancel_btn).setOnClickListener(v -> cancel());
        view.findViewById(R.id.confirm_btn).setOnClickListener(v -> confirm());
        dialog.setContentView(view);
        // Only the width is changed, to 285 dp converted to pixels; the height keeps the value the
        // window already had.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = DimensionUtil.dp2pxInt(285);
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    public void confirm() {
        // The state-loss variant avoids an exception if the activity has already saved its state.
        // The listener runs after the dismiss is requested.
        dismissAllowingStateLoss();
        if (tipsOnClickListener != null) {
            tipsOnClickListener.onClick();
        }
    }

    public void cancel() {
        dismissAllowingStateLoss();
        if (cancelClickListener != null) {
            cancelClickListener.onCancel();
        }
    }

    public interface TipsOnClickListener {
        void onClick();
    }

    public interface TipsOnCancelClickListener {
        void onCancel();
    }

    public static TipsDialog showDialog(FragmentActivity fragmentActivity, String title, CharSequence
            content, String cancle, String ok) {
        // Any earlier dialog under the same tag is removed before the new one is added, so
        // repeated calls keep one dialog. Both commits allow state loss and run later on the main
        // thread, not before this method returns.
        TipsDialog dialog = (TipsDialog) fragmentActivity.getSupportFragmentManager()
                .findFragmentByTag("tips_dialog");
        if (dialog != null && dialog.isAdded()) {
            fragmentActivity.getSupportFragmentManager().beginTransaction().remove(dialog)
                    .commitAllowingStateLoss();
        }
        dialog = new TipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putCharSequence("content", content);
        bundle.putString("cancelText", cancle);
        bundle.putString("oktext", ok);
        dialog.setArguments(bundle);

        fragmentActivity.getSupportFragmentManager().beginTransaction().add(dialog, "tips_dialog").commitAllowingStateLoss();
        // The fragment is not attached yet when this returns, so listeners set on the result are
        // in place before its buttons exist.
        return dialog;
    }
}
