/*
 * Shows a fixed-size dialog for an earned achievement, with its icon, description and point
 * reward, which the confirm button closes. showDialog removes any dialog tagged "achievement" and
 * passes the achievement as an argument. onCreate reads it back, and onCreateDialog binds the
 * views, sizes the window and calls initView to fill them.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.model.NoticeBeanType3;
import com.symevik.shutiao.util.DimensionUtil;
import com.symevik.shutiao.util.FrescoUtil;

public class ReceiveAchievementDialog extends DialogFragment {

    @BindView(R.id.achievement_img)
    SimpleDraweeView mAchievementImg;
    @BindView(R.id.desc_text)
    TextView mDescText;
    @BindView(R.id.point_text)
    TextView mPointText;
    @BindView(R.id.confirm_btn)
    Button mConfirmBtn;
    Unbinder unbinder;
    private NoticeBeanType3.AchievementBean achievement;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set by showDialog; initView dereferences it, so it must be non-null.
        achievement = (NoticeBeanType3.AchievementBean)getArguments().getSerializable("achievement");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_receive_achievement, null);
        dialog.setContentView(view);
        // Binding must come before initView, which reads every bound field.
        unbinder = ButterKnife.bind(this, view);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // 295 by 240 dp, converted to pixels for the current screen density.
        params.width = DimensionUtil.dp2pxInt(295);
        params.height = DimensionUtil.dp2pxInt(240);
        dialog.getWindow().setAttributes(params);

        initView();

        return dialog;
    }

    private void initView() {
        FrescoUtil.loadHead(achievement.getIcon_url(), mAchievementImg);
        mDescText.setText(achievement.getDesc());
        // The reward follows the label directly, so a reward of 10 reads 积分X10.
        mPointText.setText("积分X" + achievement.getReward());
        // Allowing state loss keeps a late click from throwing after the activity has saved its
        // state.
        mConfirmBtn.setOnClickListener(v -> dismissAllowingStateLoss());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public static ReceiveAchievementDialog showDialog(FragmentActivity activity, NoticeBeanType3.AchievementBean achievement) {
        ReceiveAchievementDialog dialog = (ReceiveAchievementDialog) activity.getSupportFragmentManager().findFragmentByTag("achievement");
        if (dialog != null && dialog.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(dialog).commitAllowingStateLoss();
        }
        // Unlike QuickManDialog, a new instance is always added, whatever the back stack holds.
        dialog = new ReceiveAchievementDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("achievement", achievement);
        dialog.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "achievement").commitAllowingStateLoss();
        return dialog;
    }

}
