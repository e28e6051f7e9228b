/*
 * Shows a static about screen with a fixed title and version string, a back control and a row that
 * opens the protocol screen. showFragment is the entry point and adds the fragment over
 * R.id.content. ButterKnife binds the views in onCreateView and unbinds them in onDestroyView, so
 * the bound fields are only usable in between.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.symevik.shutiao.R;
import com.symevik.shutiao.common.BaseFragment;

public class AboutUsFragment extends BaseFragment {
    @BindView(R.id.back_btn)
    AppCompatImageView mBackBtn;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.version_text)
    TextView mVersionText;
    @BindView(R.id.protocol_layout)
    FrameLayout mProtocolLayout;
    Unbinder unbinder;

    public AboutUsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's XML layout parameters are not applied.
        // Binding has to happen before the setText calls, because the fields stay null until then.
        View view = inflater.inflate(R.layout.fragment_about_us, null);
        unbinder = ButterKnife.bind(this, view);
        mTitleText.setText("关于我们");
        mVersionText.setText("v1.2");
        return view;
    }

    @OnClick(R.id.back_btn)
    public void onMBackBtnClicked() {
        back();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Any earlier instance under the "about_us" tag is removed in its own transaction before a
     * fresh one is added, so the screen is not stacked twice. The back-stack entry lets the back
     * key pop it with the exit animation. commitAllowingStateLoss does not throw after the
     * activity has saved its state, but the change may then be lost on restore.
     */
    public static AboutUsFragment showFragment(FragmentActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("about_us");
        if (fragment != null && fragment instanceof AboutUsFragment) {
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        AboutUsFragment aboutUsFragment = new AboutUsFragment();
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right, R.anim.enter_from_right,
                R.anim.exit_to_right);
        transaction.add(R.id.content, aboutUsFragment, "about_us");
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
        return aboutUsFragment;
    }

    @OnClick(R.id.protocol_layout)
    public void onMProtocolLayoutClicked() {
        ProtocolFragment.showFragment(getActivity());
    }
}
