/*
 * Shows a fixed-size popup whose text is the join-game limit message from a Config passed through
 * arguments. showDialog replaces any earlier one tagged "charm_dialog" and makes it
 * non-cancelable, so only the close and confirm buttons, which both dismiss it, take it away.
 * ButterKnife binds the views in onCreateDialog and unbinds them in onDestroyView.
 */
package com.symevik.shutiao.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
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

public class TipsCharmDialog extends DialogFragment {

    @BindView(R.id.close_btn)
    ImageView mCloseBtn;

    @BindView(R.id.tips_content)
    TextView mTipsContent;

    @BindView(R.id.confirm_btn)
    Button mConfirmBtn;

    private Config config;

    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Config must be in the arguments, as showDialog puts it there; onCreateDialog reads
        // its join_game_limit content.
        config = (Config) getArguments().getSerializable("config");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_charm_tips, null);
        // Binding must come before the views are used below, and sets the Unbinder that
        // onDestroyView releases.
        unbinder = ButterKnife.bind(this, view);
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Fixes the window to 270 × 252 dp, converted to pixels for the current screen density.
        lp.width = DimensionUtil.dp2pxInt(270);
        lp.height = DimensionUtil.dp2pxInt(252);
        dialog.getWindow().setAttributes(lp);
        mTipsContent.setText(config.getJoin_game_limit().getContent());
        mCloseBtn.setOnClickListener(v -> dismissAllowingStateLoss());
        mConfirmBtn.setOnClickListener(v -> dismissAllowingStateLoss());
        return dialog;
    }

    public static TipsCharmDialog showDialog(FragmentActivity activity, Config config) {
        TipsCharmDialog dialog = (TipsCharmDialog) activity.getSupportFragmentManager().findFragmentByTag("charm_dialog");
        if (dialog != null && dialog.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(dialog).commitAllowingStateLoss();
        }
        dialog = new TipsCharmDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("config", config);
        dialog.setArguments(bundle);
        // Non-cancelable, so the back key and taps outside do not close it; only the two buttons
        // do.
        dialog.setCancelable(false);
        // Added without a container id, so it shows as its own dialog window.
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "charm_dialog").commitAllowingStateLoss();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateDialog after the base class has torn down the view.
        unbinder.unbind();
    }
}
