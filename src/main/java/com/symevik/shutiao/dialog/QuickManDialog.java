/*
 * Shows a full-screen, non-cancelable banner for one user, themed by groupId, that slides in from
 * the right, pauses, slides out to the left and then dismisses itself. Callers use either
 * showDialog overload. It removes any dialog under the same tag and passes groupId, the user and,
 * optionally, a list of other users as arguments. onCreate reads those arguments, and
 * onCreateDialog binds the views, picks the single or list layout, sizes the window and starts the
 * animation chain. onDestroyView releases the bindings.
 */
package com.symevik.shutiao.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.ShutiaoApplication;
import com.symevik.shutiao.model.RoomInfo;
import com.symevik.shutiao.util.FrescoUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.List;

public class QuickManDialog extends DialogFragment {

    @BindView(R.id.head_bg)
    RelativeLayout mHeadBg;
    @BindView(R.id.head_image)
    SimpleDraweeView mHeadImage;
    @BindView(R.id.fl_left)
    FrameLayout mFlLeft;
    @BindView(R.id.fl_right)
    FrameLayout mFlRight;
    Unbinder unbinder;
    @BindView(R.id.whole_layout)
    FrameLayout mWholeLayout;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.rv_quicklyanswer)
    RecyclerView mRvQuicklyanswer;
    @BindView(R.id.tv_quicklyanswer)
    TextView mTvQuicklyanswer;
    @BindView(R.id.tvRankOne)
    TextView tvRankOne;
    @BindView(R.id.fl_top)
    FrameLayout flTop;
    /**
     * Read from the arguments in onCreate, so they are set before onCreateDialog uses them.
     */
    private RoomInfo.UserListBean user;
    private int groupId;
    /**
     * Created only when userListBeans is non-empty; it stays null otherwise.
     */
    private CommonAdapter mQuickAdapter;
    private List<RoomInfo.UserListBean> userListBeans;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupId = getArguments().getInt("groupId");
        user = (RoomInfo.UserListBean) getArguments().getSerializable("user");
        // Null when the three-argument showDialog was used, because that overload never puts this
        // key; onCreateDialog then takes the single-user layout.
        userListBeans = (List<RoomInfo.UserListBean>) getArguments().getSerializable("quickFailUsers");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_quick_man, null);
        // Must run before any bound field is touched below; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        dialog.setContentView(view);
        // With back and outside taps both blocked, the dialog closes only through
        // dismissAllowingStateLoss at the end of the exit animation.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // groupId 0 gives white, 1 gives orange and any other value gives blue; the rank text
        // color below follows the same three-way split.
        mHeadBg.setBackground(ContextCompat.getDrawable(getContext(),
                groupId == 0 ? R.drawable.shape_oval_white :
                        groupId == 1 ? R.drawable.shape_oval_orange : R.drawable.shape_oval_blue));
        FrescoUtil.loadHead(user.getIcon_big(), mHeadImage);
        mUserName.setText(user.getUser_name());
        tvRankOne.setTextColor(Color.parseColor(groupId == 0 ? "#FFC365" : groupId == 1 ?
                "#FE678B" : "#3FBCFB"));
        // For groupId 2, an index above 3 is shifted down by 3, so room_index 5 shows "2" and
        // room_index 2 also shows "2"; other groups show the index unchanged.
        if (groupId == 2) {
            if (user.getRoom_index() > 3) {
                tvRankOne.setText((user.getRoom_index() - 3) + "");
            } else {
                tvRankOne.setText(user.getRoom_index() + "");
            }
        } else {
            tvRankOne.setText(user.getRoom_index() + "");
        }

        // With no other users, the single background and top frame are shown and the list and its
        // label are hidden as INVISIBLE, so they still take up layout space.
        if (userListBeans == null || userListBeans.size() == 0) {
            mWholeLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_quicklyanswersingle));
            flTop.setVisibility(View.VISIBLE);
            mFlLeft.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_quicklyleft));
            mTvQuicklyanswer.setVisibility(View.INVISIBLE);
            mRvQuicklyanswer.setVisibility(View.INVISIBLE);
        } else {
            // Otherwise the top frame is removed and the other users are listed horizontally, one
            // item each.
            mWholeLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_quicklyanswer));
            flTop.setVisibility(View.GONE);
            mFlLeft.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_quicklyleft));
            mTvQuicklyanswer.setVisibility(View.VISIBLE);
            mRvQuicklyanswer.setVisibility(View.VISIBLE);
            // 横向排列
            mRvQuicklyanswer.setLayoutManager(new LinearLayoutManager(getActivity(),
                    LinearLayoutManager.HORIZONTAL, false));
            // 设置适配器
            mQuickAdapter = new CommonAdapter<RoomInfo.UserListBean>(getContext(),
                    R.layout.item_quicklyanswer, userListBeans) {

                @Override
                protected void convert(ViewHolder holder, RoomInfo.UserListBean userListBean, int position) {
                    FrescoUtil.loadHead(userListBean.getIcon_big(), (SimpleDraweeView) holder.getView(R.id.iv_quicklyanswer));
                    // For groupId 0 the rank keeps the layout's default color. For other groups
                    // each item is colored by its own group_id: 1 uses the color tvRankOne gets
                    // for group 1, and any other value uses the color for the remaining groups.
                    if (groupId == 0) {
                        holder.setText(R.id.tvRank, userListBean.getRoom_index() + "");
                    } else {
                        holder.setText(R.id.tvRank, userListBean.getRoom_index() + "");
                        if (userListBean.getGroup_id() == 1) {
                            holder.setTextColor(R.id.tvRank, Color.parseColor("#FE678B"));
                        } else {
                            holder.setTextColor(R.id.tvRank, Color.parseColor("#3FBCFB"));
                        }
                    }

                }
            };
            mRvQuicklyanswer.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Raw pixels, not dp: every item, including the first, gets a 10 px gap on its
                    // left.
                    outRect.left = 10;
                }
            });
            mRvQuicklyanswer.setAdapter(mQuickAdapter);
        }

        // Stretches the window to the full screen size cached in ShutiaoApplication, so the slide
        // covers the whole width.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ShutiaoApplication.screenWidth;
        params.height = ShutiaoApplication.screenHeight;
        dialog.getWindow().setAttributes(params);

        // Animating X from screenWidth to 0 brings the layout in from past the right edge, and the
        // exit goes from 0 to -screenWidth, past the left edge. Each lasts 500 ms, and the
        // interpolator pulls back briefly before moving and overshoots before settling.
        ObjectAnimator animationin = ObjectAnimator.ofFloat(mWholeLayout, "X", ShutiaoApplication.screenWidth, 0);
        ObjectAnimator animationout = ObjectAnimator.ofFloat(mWholeLayout, "X", 0, -ShutiaoApplication.screenWidth);

        animationin.setInterpolator(new AnticipateOvershootInterpolator());
        animationout.setInterpolator(new AnticipateOvershootInterpolator());
        animationin.setDuration(500);
        animationout.setDuration(500);
        animationin.start();
        // Timeline: 500 ms in, a 1000 ms pause posted on a Handler for the current thread's
        // looper, 500 ms out, then dismissal, about 2 s in all.
        animationin.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                new Handler().postDelayed(() -> animationout.start(), 1000);
            }
        });
        animationout.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Allows state loss, so the dismissal does not throw if the animation ends after
                // the activity has saved its state.
                dismissAllowingStateLoss();
            }
        });
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind would throw, so this relies on one call
        // per bind.
        unbinder.unbind();
    }

    /**
     * Removes any dialog already added under the "quickman_dialog" tag, then adds a fresh one only
     * while the back stack is empty. If the back stack has entries, no dialog is created and the
     * method returns whatever the lookup found, which can be null.
     */
    public static QuickManDialog showDialog(FragmentActivity activity, RoomInfo.UserListBean user, int groupId) {
        QuickManDialog dialog = (QuickManDialog) activity.getSupportFragmentManager().findFragmentByTag("quickman_dialog");
        if (dialog != null && dialog.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(dialog).commitAllowingStateLoss();
        }

        if (activity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("groupId", groupId);
            bundle.putSerializable("user", user);
            dialog = new QuickManDialog();
            dialog.setArguments(bundle);
            activity.getSupportFragmentManager().beginTransaction().add(dialog, "quickman_dialog").commitAllowingStateLoss();
        }
        return dialog;
    }

    /**
     * Same flow as the overload above, but it also passes quickFailUsers, which switches the
     * dialog to the list layout when non-empty.
     */
    public static QuickManDialog showDialog(FragmentActivity activity, RoomInfo.UserListBean user, int groupId, List<RoomInfo.UserListBean> quickFailUsers) {
        QuickManDialog dialog = (QuickManDialog) activity.getSupportFragmentManager().findFragmentByTag("quickman_dialog");
        if (dialog != null && dialog.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(dialog).commitAllowingStateLoss();
        }

        if (activity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("groupId", groupId);
            bundle.putSerializable("user", user);
            // The cast requires the caller's list to be Serializable at runtime, such as an
            // ArrayList, or it throws ClassCastException.
            bundle.putSerializable("quickFailUsers", (Serializable) quickFailUsers);
            dialog = new QuickManDialog();
            dialog.setArguments(bundle);
            activity.getSupportFragmentManager().beginTransaction().add(dialog, "quickman_dialog").commitAllowingStateLoss();
        }
        return dialog;
    }

}
