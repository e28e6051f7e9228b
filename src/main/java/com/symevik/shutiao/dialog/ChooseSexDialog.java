/*
 * Shows a dialog offering two sex options and a cancel button, and highlights the option that
 * matches the string passed in. Tapping an option hands that same string to the caller's
 * OnSexSelectListener and closes the dialog, while cancel only closes it.
 */
package com.symevik.shutiao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symevik.shutiao.R;

public class ChooseSexDialog extends Dialog {

    @BindView(R.id.sex_man_text)
    TextView mSexManText;
    @BindView(R.id.sex_man_layout)
    FrameLayout mSexManLayout;
    @BindView(R.id.sex_women_text)
    TextView mSexWomenText;
    @BindView(R.id.sex_women_layout)
    FrameLayout mSexWomenLayout;
    @BindView(R.id.cancel_btn)
    Button mCancelBtn;

    private Context mContext;
    private String sex;
    private OnSexSelectListener mSelectListener;

    /**
     * sex must not be null, because onCreate switches on it and a switch on a null String throws
     * NullPointerException; the listener must be non-null by the time an option is tapped.
     */
    public ChooseSexDialog(@NonNull Context context, String sex, OnSexSelectListener listener) {
        super(context);
        mContext = context;
        mSelectListener = listener;
        this.sex = sex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_sex);
        ButterKnife.bind(this);
        setCancelable(true);
        // Bottom gravity, full width and a zero y offset make the dialog sit flush along the
        // bottom edge of the screen.
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 0;
        window.setAttributes(lp);
        // Only an exact match with one of the two strings that onViewClicked sends gets the
        // primary colour; any other value leaves both options in their layout colour.
        switch (sex) {
            case "男":
                mSexManText.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                break;
            case "女":
                mSexWomenText.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                break;
        }
    }

    @OnClick({R.id.sex_man_layout, R.id.sex_women_layout, R.id.cancel_btn})
    public void onViewClicked(View view) {
        // Each option passes back the same string that onCreate compares against, so a returned
        // value can be passed in again to preselect that option.
        switch (view.getId()) {
            case R.id.sex_man_layout:
                mSelectListener.selectSex("男");
                dismiss();
                break;
            case R.id.sex_women_layout:
                mSelectListener.selectSex("女");
                dismiss();
                break;
            // Cancel closes the dialog without calling the listener, and so does a back press,
            // since the dialog is cancelable.
            case R.id.cancel_btn:
                dismiss();
                break;
        }
    }

    public interface OnSexSelectListener {
        void selectSex(String sex);
    }
}
