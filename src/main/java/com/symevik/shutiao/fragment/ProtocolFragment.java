/*
 * Shows the bundled protocol.html page in a WebView under the title 用户协议. showFragment first
 * removes any fragment already tagged "protocol", then adds a new one over R.id.content with slide
 * animations and a back stack entry. The back button closes it through BaseFragment.back().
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
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.symevik.shutiao.R;
import com.symevik.shutiao.common.BaseFragment;

/**
 * 用户协议: shows assets/protocol.html over R.id.content.
 */
public class ProtocolFragment extends BaseFragment {
    @BindView(R.id.back_btn)
    AppCompatImageView mBackBtn;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.webView)
    WebView mWebView;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_protocol, null);
        unbinder = ButterKnife.bind(this, view);
        mTitleText.setText("用户协议");
        // Added with addToBackStack, so back() pops the back stack entry.
        mBackBtn.setOnClickListener(v -> back());
        // Loads the asset page from the APK; no network is needed.
        mWebView.loadUrl("file:///android_asset/protocol.html");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public static ProtocolFragment showFragment(FragmentActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("protocol");
        // Removing a previous copy prevents two stacked protocol pages when it is opened twice.
        if (fragment != null && fragment instanceof ProtocolFragment) {
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        ProtocolFragment protocolFragment = new ProtocolFragment();
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right, R.anim.enter_from_right,
                R.anim.exit_to_right);
        transaction.add(R.id.content, protocolFragment, "protocol");
        // The same enter and exit animations also play when the entry is popped.
        transaction.addToBackStack(null);
        // commitAllowingStateLoss lets the transaction run even after the activity has saved its
        // state.
        transaction.commitAllowingStateLoss();
        return protocolFragment;
    }
}
