/*
 * Shows a page for the user's achievements that slides in from the right into R.id.content.
 * showFragment removes any earlier instance under the "achievement" tag, passes the User in the
 * arguments and puts the add on the back stack. The view sets a fixed title, and its back button
 * calls the base class's back().
 */
package com.symevik.shutiao.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.symevik.shutiao.R;
import com.symevik.shutiao.common.BaseFragment;
import com.symevik.shutiao.model.User;

public class MyAchievementFragment extends BaseFragment {

    @BindView(R.id.back_btn)
    AppCompatImageView mBackBtn;
    @BindView(R.id.title_text)
    TextView mTitleText;
    Unbinder unbinder;

    private User user;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs the "user" argument that showFragment sets; without arguments this throws.
        user = (User) getArguments().getSerializable("user");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root size attributes are not applied.
        View view = inflater.inflate(R.layout.fragment_my_achievement, null);
        unbinder = ButterKnife.bind(this, view);
        mTitleText.setText("我的勋章");
        mBackBtn.setOnClickListener(v->{
            back();
        });
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is gone.
        unbinder.unbind();
    }

    public static MyAchievementFragment showFragment(FragmentActivity activity, User user) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("achievement");
        // Only a MyAchievementFragment under the tag is removed; instanceof is also false for
        // null.
        if (fragment != null && fragment instanceof MyAchievementFragment) {
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
        }

        MyAchievementFragment myAchievementFragment = new MyAchievementFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user",user);
        myAchievementFragment.setArguments(bundle);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // The enter animation also serves as pop-enter and the exit animation as pop-exit, so
        // going back slides the page out to the right.
        transaction.setCustomAnimations(R.anim.enter_from_right,R.anim.exit_to_right,R.anim.enter_from_right,R.anim.exit_to_right);
        transaction.add(R.id.content, myAchievementFragment, "achievement");
        // Being on the back stack lets the system back press remove this page.
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
        return myAchievementFragment;
    }
}
