/*
 * Shows a penalty notice with a number and a text taken from a Config. showDialog stores both in
 * the arguments, makes the fragment non-cancelable, removes any earlier dialog with the same tag
 * and adds the new one. onCreate reads the values back, and onCreateDialog binds the views with
 * ButterKnife, fills them and sizes the window. The close and confirm buttons both just dismiss,
 * and onDestroyView releases the binding.
 */
package com.symevik.shutiao.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.symevik.shutiao.R;
import com.symevik.shutiao.model.Config;
import com.symevik.shutiao.util.DimensionUtil;

public class TipsPunishDialog extends DialogFragment {
    Unbinder unbinder;
    @BindView(R.id.close_btn)
    ImageView mCloseBtn;
    @BindView(R.id.punish_num)
    TextView mPunishNum;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.confirm_btn)
    Button mConfirmBtn;
    private Config config;
    private String num;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (Config) getArguments().getSerializable("config");
        // showDialog always stores "num", and Bundle returns the default for a missing or null
        // entry, so "-5" appears only when the caller passed null.
        num = getArguments().getString("num", "-5");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_punish, null);
        // This fills the @BindView fields from this layout, so it must come before any of them is
        // used below.
        unbinder = ButterKnife.bind(this, view);
        dialog.setContentView(view);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The window is fixed at 270 by 252 dp, each converted to pixels.
        params.width = DimensionUtil.dp2pxInt(270);
        params.height = DimensionUtil.dp2pxInt(252);
        dialog.getWindow().setAttributes(params);
        mCloseBtn.setOnClickListener(v -> dismissAllowingStateLoss());
        mConfirmBtn.setOnClickListener(v -> dismissAllowingStateLoss());

        // config and its escape part must both be non-null here.
        mContent.setText(config.getEscape().getContent());
        mPunishNum.setText(num);
        return dialog;
    }

    public static TipsPunishDialog showDialog(FragmentActivity activity, Config config, String num) {
        TipsPunishDialog dialog = (TipsPunishDialog) activity.getSupportFragmentManager().findFragmentByTag
                ("punish_dialog");
        if (dialog != null && dialog.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(dialog).commitAllowingStateLoss();
        }
        dialog = new TipsPunishDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("config", config);
        bundle.putString("num", num);
        dialog.setArguments(bundle);
        dialog.setCancelable(false);
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "punish_dialog").commitAllowingStateLoss();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateDialog; calling it a second time would throw inside
        // the binding's unbind.
        unbinder.unbind();
    }
}
