/*
 * Links ProtocolFragment's back button, title and WebView fields to the inflated layout and
 * releases them again; unbind clears the three fields and the target, and throws if called a
 * second time.
 */
package com.symevik.shutiao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevik.shutiao.R;

public class ProtocolFragment_ViewBinding<T extends ProtocolFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ProtocolFragment_ViewBinding(T target, View source) {
        this.target = target;

        // The back button is cast to AppCompatImageView, so the view at back_btn must be that type
        // or a subclass, or the lookup throws.
        target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBackBtn'", AppCompatImageView.class);
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBackBtn = null;
        target.mTitleText = null;
        target.mWebView = null;

        // Clearing target here is what makes a repeated unbind hit the check above.
        this.target = null;
    }
}
