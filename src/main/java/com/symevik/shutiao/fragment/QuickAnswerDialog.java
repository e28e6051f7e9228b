/*
 * Shows a full-screen dialog that plays a short entrance animation and then closes itself.
 * onCreateDialog inflates and binds the layout, sizes the window to the screen size stored on the
 * application, and starts one AnimatorSet: the red and blue layouts slide in together from
 * opposite diagonal offsets, then the center image scales up from nothing. When that scale ends, a
 * handler dismisses the dialog 800 ms later. showDialog removes any instance already added under
 * its tag and adds a new one.
 */
package com.symevik.shutiao.fragment;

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

public class QuickAnswerDialog extends DialogFragment{
    /**
     * Set in onCreateDialog and released in onDestroyView; it is null until onCreateDialog has
     * run.
     */
    Unbinder unbinder;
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

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
        View view = getActivity().getLayoutInflater()
                .inflate(R.layout.dialog_quick_answer, null);
        // Binding must come before the animators below, because they read the bound views' current
        // translations as their end values.
        unbinder = ButterKnife.bind(this, view);
        dialog.setContentView(view);
        // Back presses and outside touches are both ignored, so the dialog closes only through the
        // delayed dismiss below or through removal by showDialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The window spans the whole screen, using the pixel sizes held in static fields on the
        // application class.
        layoutParams.width = ShutiaoApplication.screenWidth;
        layoutParams.height = ShutiaoApplication.screenHeight;
        dialog.getWindow().setAttributes(layoutParams);

        //入场
        ObjectAnimator redtranslationXin=ObjectAnimator.ofFloat(mRedLayout,"translationX",DimensionUtil.dp2px(130),mRedLayout.getTranslationX());
        // Each slide starts at a fixed dp offset and ends at the view's current translation. The
        // red layout comes in from right and above (+130, -131 dp), and the blue one from left and
        // below (-130, +131 dp).
        ObjectAnimator redtranslationYin=ObjectAnimator.ofFloat(mRedLayout,"translationY",DimensionUtil.dp2px(-131),mRedLayout.getTranslationY());
        ObjectAnimator bluetranslationXin=ObjectAnimator.ofFloat(mBlueLayout,"translationX",DimensionUtil.dp2px(-130),mBlueLayout.getTranslationX());
        ObjectAnimator bluetranslationYin=ObjectAnimator.ofFloat(mBlueLayout,"translationY",DimensionUtil.dp2px(131),mBlueLayout.getTranslationY());

        ObjectAnimator textscalexin=ObjectAnimator.ofFloat(mCenterText,"scaleX",0,1.0f);
        ObjectAnimator textscaleyin=ObjectAnimator.ofFloat(mCenterText,"scaleY",0,1.0f);
        // The slides take 400 ms and the image scale takes 600 ms.
        redtranslationXin.setDuration(400);
        redtranslationYin.setDuration(400);
        bluetranslationXin.setDuration(400);
        bluetranslationYin.setDuration(400);

        textscalexin.setDuration(600);
        textscaleyin.setDuration(600);
        // This interpolator pulls each value slightly backwards first, then carries it past its
        // end value before it settles.
        redtranslationXin.setInterpolator(new AnticipateOvershootInterpolator());
        redtranslationYin.setInterpolator(new AnticipateOvershootInterpolator());
        bluetranslationXin.setInterpolator(new AnticipateOvershootInterpolator());
        bluetranslationYin.setInterpolator(new AnticipateOvershootInterpolator());
        textscalexin.setInterpolator(new AnticipateOvershootInterpolator());
        textscaleyin.setInterpolator(new AnticipateOvershootInterpolator());
        AnimatorSet animatorSetin=new AnimatorSet();
        // Every relation here is relative to the played red X slide. The three with() slides run
        // alongside it, and both before() scales start only when it ends. That gives slides from 0
        // to 400 ms and scales from 400 to 1000 ms.
        animatorSetin.play(redtranslationXin).with(redtranslationYin).with(bluetranslationXin).with(bluetranslationYin)
                .before(textscalexin).before(textscaleyin)
        ;
        animatorSetin.start();

        // The listener is added after start() but still fires, because the Y scale only begins 400
        // ms into the set. It ends at about 1000 ms, so the dismiss lands near 1800 ms.
        textscaleyin.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // dismissAllowingStateLoss does not throw if the activity has already saved its
                // state by the time the delay runs out.
                new Handler().postDelayed(() -> dismissAllowingStateLoss(),800);
            }
        });
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding throws if it is unbound a second time.
        unbinder.unbind();
    }

    public static QuickAnswerDialog showDialog(FragmentActivity activity){
        QuickAnswerDialog quickAnswerDialog = (QuickAnswerDialog) activity.getSupportFragmentManager().findFragmentByTag("quick_dialog");
        if (quickAnswerDialog != null && quickAnswerDialog.isAdded()){
            // The removal and the following add are separate transactions. Committing with state
            // loss lets this be called after the activity has saved its state without throwing.
            activity.getSupportFragmentManager().beginTransaction().remove(quickAnswerDialog).commitAllowingStateLoss();
        }
        quickAnswerDialog = new QuickAnswerDialog();
        activity.getSupportFragmentManager().beginTransaction().add(quickAnswerDialog, "quick_dialog").commitAllowingStateLoss();
        return quickAnswerDialog;
    }
}
