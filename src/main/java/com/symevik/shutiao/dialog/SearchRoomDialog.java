/*
 * Shows a fixed-size, non-cancelable dialog for entering a room number and hands the entry to a
 * caller-supplied OnClickListener. showDialog replaces any fragment already under the
 * "search_room" tag and commits the new one asynchronously, so the caller can chain setListener on
 * the returned instance before its views exist. onCreateDialog inflates the layout, binds the
 * views, sizes the window and styles the hint, then opens the keyboard after a delay. Button
 * clicks go to onViewClicked, and onDestroyView releases the bindings made in onCreateDialog.
 */
package com.symevik.shutiao.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.symevik.shutiao.R;
import com.symevik.shutiao.util.DimensionUtil;
import com.symevik.shutiao.util.EnvironmentUtil;
import com.symevik.shutiao.util.ToastUtil;

public class SearchRoomDialog extends DialogFragment {
    @BindView(R.id.room_edit)
    EditText mRoomEdit;
    @BindView(R.id.key_edit)
    EditText mKeyEdit;
    @BindView(R.id.confirm_btn)
    Button mConfirmBtn;
    @BindView(R.id.cancel_btn)
    Button mCancelBtn;
    /**
     * Holds the binding made in onCreateDialog; onDestroyView unbinds it, which nulls the four
     * view fields.
     */
    Unbinder unbinder;

    /**
     * Receives the search on confirm; while it is null, tapping confirm neither shows the
     * empty-input toast nor closes the dialog.
     */
    private OnClickListener listener;

    /**
     * Returns this so it can be chained onto the instance that showDialog returns.
     */
    public SearchRoomDialog setListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_search_room, null);
        // Binding must come before any use of mRoomEdit below; it fills the @BindView fields and
        // wires both button clicks from the inflated view.
        unbinder = ButterKnife.bind(this, view);
        dialog.setContentView(view);
        // Width and height are written into the window's attributes and applied with
        // setAttributes, which makes the change take effect; 295 and 240 are passed through
        // DimensionUtil.dp2pxInt first.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = DimensionUtil.dp2pxInt(295);
        layoutParams.height = DimensionUtil.dp2pxInt(240);
        dialog.getWindow().setAttributes(layoutParams);

        // The span covers the whole hint, from 0 to its length, so the hint is drawn at 16 with
        // dip set to true, meaning density-independent pixels, whatever the field's own text size.
        SpannableString ss = new SpannableString("请输入房间号");
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);
        mRoomEdit.setHintTextColor(ContextCompat.getColor(getContext(), R.color.color64));
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mRoomEdit.setHint(new SpannedString(ss));

        // Open the keyboard once the dialog has been laid out
        new Handler().postDelayed(() -> {
            // The Handler was created on the thread running onCreateDialog, so this call runs on
            // that thread's Looper 500 ms after posting.
            EnvironmentUtil.showKeyboard(mRoomEdit);
        }, 500);
        return dialog;
    }

    @OnClick({R.id.confirm_btn, R.id.cancel_btn})
    public void onViewClicked(View view) {
        // Both buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.confirm_btn:
                if (listener != null) {
                    // Emptiness is tested on the trimmed text, so input of only spaces counts as
                    // empty, but the listener receives the untrimmed text and an empty string as
                    // the key.
                    if (TextUtils.isEmpty(mRoomEdit.getText().toString().trim())) {
                        ToastUtil.showShort(getContext(), "请输入房间号");
                    } else {
                        // The keyboard is hidden before dismiss so it is not left open once the
                        // dialog's window is gone.
                        EnvironmentUtil.hideKeyboard(mRoomEdit);
                        listener.search(mRoomEdit.getText().toString(), "");
                        dismiss();
                    }
                }
                break;
            case R.id.cancel_btn:
                EnvironmentUtil.hideKeyboard(mRoomEdit);
                dismiss();
                break;
        }
    }

    /**
     * Removes any dialog already added under "search_room" before adding a fresh one.
     * commitAllowingStateLoss does not throw if the activity has already saved its state, but the
     * transaction can then be lost on restore.
     */
    public static SearchRoomDialog showDialog(FragmentActivity fragmentActivity) {
        SearchRoomDialog dialog = (SearchRoomDialog) fragmentActivity.getSupportFragmentManager().findFragmentByTag("search_room");
        if (dialog != null && dialog.isAdded()) {
            fragmentActivity.getSupportFragmentManager().beginTransaction().remove(dialog).commitAllowingStateLoss();
        }
        dialog = new SearchRoomDialog();
        dialog.setArguments(new Bundle());
        // Back presses and outside touches do not close the dialog, so only the two buttons
        // dismiss it.
        dialog.setCancelable(false);
        fragmentActivity.getSupportFragmentManager().beginTransaction().add(dialog, "search_room").commitAllowingStateLoss();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super; a second unbind would throw IllegalStateException from the binding
        // class.
        unbinder.unbind();
    }

    public interface OnClickListener {
        void search(String search, String key);
    }
}
