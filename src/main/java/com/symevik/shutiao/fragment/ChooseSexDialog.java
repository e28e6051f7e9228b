/*
 * Bottom-anchored, full-width dialog that offers two fixed sex strings or cancel. When the dialog
 * is created, the value passed in at construction is drawn in the primary color. Tapping an option
 * reports that option's string to the listener and then dismisses the dialog.
 */
package com.symevik.shutiao.fragment;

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
    /**
     * Receives the chosen string; it is not called when the dialog is cancelled.
     */
    private OnSexSelectListener mSelectListener;

    /**
     * sex must be non-null, because onCreate switches on it and a switch on a null String throws
     * NullPointerException.
     */
    public ChooseSexDialog(@NonNull Context context, String sex, OnSexSelectListener selectListener) {
        super(context);
        mContext = context;
        mSelectListener = selectListener;
        this.sex = sex;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_sex);
        ButterKnife.bind(this);
        setCancelable(true);
        Window window = getWindow();
        // Anchors the window to the bottom edge, stretches it to the full screen width and keeps a
        // zero vertical offset from that edge.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
        attrs.y = 0;
        window.setAttributes(attrs);
        // Any value other than the two option strings, such as an empty string, leaves both labels
        // in their default color.
        switch (sex) {
            case "男":
                mSexManText.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                break;
            case "女":
                mSexWomenText.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                break;
        }
    }

    public interface OnSexSelectListener {
        void selectSex(String sex);
    }

    @OnClick({R.id.sex_man_layout, R.id.sex_women_layout, R.id.cancel_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sex_man_layout:
                mSelectListener.selectSex("男");
                dismiss();
                break;
            case R.id.sex_women_layout:
                mSelectListener.selectSex("女");
                dismiss();
                break;
            case R.id.cancel_btn:
                dismiss();
                break;
        }
    }
}
