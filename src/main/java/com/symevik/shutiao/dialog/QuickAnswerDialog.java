/*
 * Plays a short full-screen intro animation and then closes itself with no user input.
 * onCreateDialog binds the red, blue and center views, starts the red and blue panels away from
 * their positions and animates them back, and then scales the center image in. A listener on the
 * last animator schedules the dismissal. showDialog replaces any instance with the tag and adds a
 * new one only when the activity's back stack is empty.
 */
package com.symevik.shutiao.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.symevik.shutiao.R;
import com.symevik.shutiao.ShutiaoApplication;
import com.symevik.shutiao.util.DimensionUtil;

public class QuickAnswerDialog extends DialogFragment {

    @BindView(R.id.blue_layout)
    FrameLayout mBlueLayout;
    @BindView(R.id.red_layout)
    FrameLayout mRedLayout;
    @BindView(R.id.center_text)
    ImageView mCenterText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    Unbinder unbinder;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_quick_answer, null);
        unbinder = ButterKnife.bind(this, view);
        dialog.setContentView(view);
        // Because back presses and outside touches cannot cancel it, the timed dismissal is the
        // only way the dialog closes.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Sizes the window to the screen width and height stored in ShutiaoApplication so the
        // layout fills the display.
        lp.width = ShutiaoApplication.screenWidth;
        lp.height = ShutiaoApplication.screenHeight;
        dialog.getWindow().setAttributes(lp);
        // Each translation runs from an offset to the view's current translation, so each panel
        // ends where the layout put it. Red starts 130 dp to the right and 131 dp up, and blue
        // starts 130 dp to the left and 131 dp down, so they come in from opposite corners.
        ObjectAnimator animRedX = ObjectAnimator.ofFloat(mRedLayout, "translationX",
                new float[]{DimensionUtil.dp2px(130), mRedLayout.getTranslationX()});
        ObjectAnimator animRedY = ObjectAnimator.ofFloat(mRedLayout, "translationY",
                new float[]{DimensionUtil.dp2px(-131), mRedLayout.getTranslationY()});
        ObjectAnimator animBlueX = ObjectAnimator.ofFloat(mBlueLayout, "translationX",
                new float[]{DimensionUtil.dp2px(-130), mBlueLayout.getTranslationX()});
        ObjectAnimator animBlueY = ObjectAnimator.ofFloat(mBlueLayout, "translationY",
                new float[]{DimensionUtil.dp2px(131), mBlueLayout.getTranslationY()});
        // Scaling from 0 to 1 on both axes grows the image from nothing to full size around its
        // pivot.
        ObjectAnimator animCenterTextScaleX = ObjectAnimator.ofFloat(mCenterText, "scaleX", new float[]{0.0f, 1.0f});
        ObjectAnimator animCenterTextScaleY = ObjectAnimator.ofFloat(mCenterText, "scaleY", new float[]{0.0f, 1.0f});

        //设置动画时间

        animRedX.setDuration(400);
        animRedY.setDuration(400);
        animBlueX.setDuration(400);
        animBlueY.setDuration(400);
        animCenterTextScaleX.setDuration(600);
        animCenterTextScaleY.setDuration(600);

        //设置动画插值器

        animRedX.setInterpolator(new AnticipateOvershootInterpolator());
        // AnticipateOvershootInterpolator pulls back a little before moving and goes past the end
        // value before settling, so the panels and the image bounce into place.
        animRedY.setInterpolator(new AnticipateOvershootInterpolator());
        animBlueX.setInterpolator(new AnticipateOvershootInterpolator());
        animBlueY.setInterpolator(new AnticipateOvershootInterpolator());
        animCenterTextScaleX.setInterpolator(new AnticipateOvershootInterpolator());
        animCenterTextScaleY.setInterpolator(new AnticipateOvershootInterpolator());
        //先同时执行红蓝两块的平移动画，再执行中心文字的缩放动画

        AnimatorSet as = new AnimatorSet();
        // play(...).with(...) starts the four translations together. before(...) starts both
        // scales when animRedX finishes, and since all four translations last 400 ms that is when
        // the whole group ends.
        as.play(animRedX).with(animRedY).with(animBlueX).with(animBlueY).before(animCenterTextScaleX)
                .before(animCenterTextScaleY);
        as.start();

        //当"中心文字"动画结束后，延时800毫秒销毁dialog
        animCenterTextScaleY.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // With the 800 ms delay, dismissal comes about 1800 ms after start(). The handler
                // is the main thread's own, so any host can show the dialog.
                new Handler().postDelayed(() -> {
                    // Uses the allowing-state-loss variant because the delayed callback may run
                    // after the host has saved its state.
                    QuickAnswerDialog.this.dismissAllowingStateLoss();
                }, 800);
            }
        });
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateDialog.
        unbinder.unbind();
    }

    public static QuickAnswerDialog showDialog(FragmentActivity activity) {
        QuickAnswerDialog dialog = (QuickAnswerDialog) activity.getSupportFragmentManager().findFragmentByTag("quick_dialog");
        // Any added instance with the tag is removed first, so repeated calls never leave two
        // dialogs showing.
        if (dialog != null && dialog.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(dialog).commitAllowingStateLoss();
        }
        // A new dialog is added only when the back stack is empty. Otherwise the method returns
        // the removed instance, or null if none was found.
        if (activity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            dialog = new QuickAnswerDialog();
            activity.getSupportFragmentManager().beginTransaction().add(dialog, "quick_dialog").commitAllowingStateLoss();
        }
        return dialog;
    }

}
