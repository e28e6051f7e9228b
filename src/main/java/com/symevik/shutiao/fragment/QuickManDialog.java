/*
 * Shows a full-screen, non-cancelable dialog that announces one user and then closes itself.
 * onCreate reads a group id and a user from the arguments set by showDialog. onCreateDialog tints
 * the avatar background by group, loads the avatar and name, and runs two matching AnimatorSets:
 * the center image enters from the right and the user layout from the left, both fading in. The
 * two then leave in opposite directions while fading out. 200 ms after the image's exit ends, the
 * dialog dismisses itself.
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
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.ShutiaoApplication;
import com.symevik.shutiao.model.RoomInfo;
import com.symevik.shutiao.util.FrescoUtil;

public class QuickManDialog extends DialogFragment {

    Unbinder unbinder;
    @BindView(R.id.center_text)
    ImageView mCenterText;
    @BindView(R.id.head_image)
    SimpleDraweeView mHeadImage;
    @BindView(R.id.quick_layout)
    LinearLayout mQuickLayout;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.head_bg)
    FrameLayout mHeadBg;

    /**
     * A value of 1 selects the orange avatar background, and any other value selects blue.
     */
    private int groupId;
    private RoomInfo.UserListBean user;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments come from showDialog; creating the fragment without them leaves nothing to
        // read here.
        groupId = getArguments().getInt("groupId");
        user = (RoomInfo.UserListBean) getArguments().getSerializable("user");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
        View view = getActivity().getLayoutInflater()
                .inflate(R.layout.dialog_quick_man, null);
        unbinder = ButterKnife.bind(this, view);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // For example, groupId 1 gives shape_oval_orange, while 0 or 2 give shape_oval_blue.
        mHeadBg.setBackground(ContextCompat.getDrawable(getContext(), groupId == 1 ? R.drawable.shape_oval_orange : R.drawable.shape_oval_blue));
        // The user read in onCreate must be present here, because its icon and name are used
        // directly.
        FrescoUtil.loadHead(user.getIcon_big(), mHeadImage);
        mUserName.setText(user.getUser_name());
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ShutiaoApplication.screenWidth;
        layoutParams.height = ShutiaoApplication.screenHeight;
        dialog.getWindow().setAttributes(layoutParams);

        //入场
        ObjectAnimator textTranslationXin=ObjectAnimator.ofFloat(mCenterText,"translationX",ShutiaoApplication.screenWidth/2,mCenterText.getTranslationX());
        // The exit end points mirror the entrance start points. With a 1080 px screen, the image
        // goes from +540 px to its rest position and then to -540 px, so it crosses right to left.
        // The user layout goes from -540 px to +540 px, crossing left to right.
        ObjectAnimator textTranslationXout=ObjectAnimator.ofFloat(mCenterText,"translationX",mCenterText.getTranslationX(),ShutiaoApplication.screenWidth/-2);

        ObjectAnimator quickTranslationXin=ObjectAnimator.ofFloat(mQuickLayout,"translationX",ShutiaoApplication.screenWidth/-2,mQuickLayout.getTranslationX());
        ObjectAnimator quickTranslationXout=ObjectAnimator.ofFloat(mQuickLayout,"translationX",mQuickLayout.getTranslationX(),ShutiaoApplication.screenWidth/2);

        ObjectAnimator textAlphaIn=ObjectAnimator.ofFloat(mCenterText,"alpha",0,1);
        ObjectAnimator textAlphaOut=ObjectAnimator.ofFloat(mCenterText,"alpha",1,0);

        ObjectAnimator quickAlphaIn=ObjectAnimator.ofFloat(mQuickLayout,"alpha",0,1);
        ObjectAnimator quickAlphaOut=ObjectAnimator.ofFloat(mQuickLayout,"alpha",1,0);

        // Decelerating on the way in and accelerating on the way out makes views slow as they
        // arrive and speed up as they leave.
        textTranslationXin.setInterpolator(new DecelerateInterpolator());
        textTranslationXout.setInterpolator(new AccelerateInterpolator());
        quickTranslationXin.setInterpolator(new DecelerateInterpolator());
        quickTranslationXout.setInterpolator(new AccelerateInterpolator());
        textTranslationXin.setDuration(400);
        textTranslationXout.setDuration(400);
        quickTranslationXin.setDuration(400);
        quickTranslationXout.setDuration(400);
        textAlphaIn.setDuration(400);
        textAlphaOut.setDuration(400);
        quickAlphaIn.setDuration(400);
        quickAlphaOut.setDuration(400);
        AnimatorSet animatorSet1 = new AnimatorSet();
        // The exit pair starts only after both entrance animations and a 1000 ms delay node, all
        // of which begin at 0. The exit therefore runs from 1000 to 1400 ms, after a 600 ms hold.
        animatorSet1.play(textTranslationXout).with(textAlphaOut).after(textTranslationXin).after(textAlphaIn).after(1000);
        animatorSet1.start();

        AnimatorSet animatorSet2 = new AnimatorSet();
        // The timing matches the first set, so the user layout moves in step with the image, in
        // the opposite direction.
        animatorSet2.play(quickTranslationXout).with(quickAlphaOut).after(quickTranslationXin).after(quickAlphaIn).after(1000);
        animatorSet2.start();
        // The exit ends near 1400 ms, so the dismiss lands near 1600 ms.
        textTranslationXout.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Uses dismissAllowingStateLoss so the delayed dismiss does not throw if the
                // activity has already saved its state.
                new Handler().postDelayed(() -> dismissAllowingStateLoss(),200);

            }
        });

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The replaced instance is removed and the new one added in separate transactions. Both commit
     * with state loss allowed, so this may be called after the activity has saved its state.
     */
    public static QuickManDialog showDialog(FragmentActivity activity, RoomInfo.UserListBean user, int groupId) {
        QuickManDialog quickManDialog = (QuickManDialog) activity.getSupportFragmentManager().findFragmentByTag("quickman_dialog");

        if (quickManDialog != null && quickManDialog.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(quickManDialog).commitAllowingStateLoss();
        }

        Bundle bundle = new Bundle();
        bundle.putInt("groupId", groupId);
        // The user is stored as a Serializable and cast back to its type in onCreate.
        bundle.putSerializable("user", user);

        quickManDialog = new QuickManDialog();
        quickManDialog.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().add(quickManDialog, "quickman_dialog").commitAllowingStateLoss();
        return quickManDialog;
    }
}
