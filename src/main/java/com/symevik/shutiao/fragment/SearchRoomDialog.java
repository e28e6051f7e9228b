/*
 * Shows a fixed-size, non-cancelable dialog that asks for a room number and passes the entered
 * text to a listener the caller supplies. showDialog replaces any dialog under the same tag and
 * returns the new one. onCreateDialog inflates the layout and binds it through ButterKnife,
 * onViewClicked handles both buttons, and onDestroyView releases the binding. The listener is read
 * only when confirm is pressed, so it may be set on the returned dialog.
 */
package com.symevik.shutiao.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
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

    Unbinder unbinder;
    @BindView(R.id.room_edit)
    EditText mRoomEdit;
    @BindView(R.id.key_edit)
    EditText mKeyEdit;

    @BindView(R.id.confirm_btn)
    Button mConfirmBtn;
    @BindView(R.id.cancel_btn)
    Button mCancelBtn;
    /**
     * The listener is not stored in the arguments, so a dialog that the framework rebuilds has no
     * listener until one is set again.
     */
    private OnClickListener listener;

    public SearchRoomDialog setListener(OnClickListener l) {
        listener = l;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_search_room, null);
        // The returned unbinder must be kept for onDestroyView, and the bound fields are null once
        // it has run.
        unbinder = ButterKnife.bind(this, view);

        dialog.setContentView(view);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = DimensionUtil.dp2pxInt(295f);
        lp.height = DimensionUtil.dp2pxInt(240f);
        dialog.getWindow().setAttributes(lp);

        // The span sets the hint to 16 dip over its whole length and leaves the typed text at the
        // layout's size.
        SpannableString ss = new SpannableString("请输入房间号");
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);
        mRoomEdit.setHintTextColor(ContextCompat.getColor(getContext(),R.color.color64));
        ss.setSpan(ass, 0, ss.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mRoomEdit.setHint(new SpannedString(ss));

        // The keyboard opens half a second later, which gives the dialog's window time to show and
        // the edit text time to take focus.
        new Handler().postDelayed(() -> EnvironmentUtil.showKeyboard(mRoomEdit), 500);

        return dialog;
    }

    @OnClick({R.id.confirm_btn, R.id.cancel_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                if (listener != null) {
                    // Text that is only whitespace counts as empty. For example, "  " shows a
                    // toast and keeps the dialog open, while " 12 " is passed on untrimmed. The
                    // key argument is always an empty string.
                    if (TextUtils.isEmpty(mRoomEdit.getText().toString().trim())) {
                        ToastUtil.showShort(getContext(),"请输入房间号");
                    } else {
                        EnvironmentUtil.hideKeyboard(mRoomEdit);
                        listener.search(mRoomEdit.getText().toString(),"");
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

    public interface OnClickListener {
        void search(String house_number, String key);
    }

    /**
     * Any added dialog under "search_room" is removed first, so repeated calls do not stack
     * dialogs. Both commits allow state loss, so they do not throw after the activity has saved
     * its state.
     */
    public static SearchRoomDialog showDialog(FragmentActivity activity) {
        SearchRoomDialog searchRoomDialog = (SearchRoomDialog) activity.getSupportFragmentManager().findFragmentByTag("search_room");
        if (searchRoomDialog != null && searchRoomDialog.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(searchRoomDialog).commitAllowingStateLoss();
        }
        searchRoomDialog = new SearchRoomDialog();
        searchRoomDialog.setArguments(new Bundle());
        searchRoomDialog.setCancelable(false);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(searchRoomDialog, "search_room")
                .commitAllowingStateLoss();
        return searchRoomDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
