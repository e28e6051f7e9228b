/*
 * Connects LoginActivity's five bound fields and click handlers to the views in a given root view,
 * and later undoes that. The constructor looks up each id, requires it to exist and to have the
 * declared type, and assigns it to the target's field. It also keeps its own reference to each
 * view and installs a click listener that calls the matching handler. unbind reverses all of this
 * and can succeed only once, because it clears target, which its guard checks on any later call.
 */
package com.symevik.shutiao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevik.shutiao.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
	/**
	 * Non-null from construction until unbind; unbind uses it as the marker that bindings are
	 * still live.
	 */
	protected T target;

	/**
	 * The views are kept here as well as in the target's fields, so unbind can detach listeners
	 * even after it has nulled those fields.
	 */
	private View wechatView;

	private View qqView;

	private View weiboView;

	private View mobileView;

	private View protocolView;

	@UiThread
	public LoginActivity_ViewBinding(final T target, View source) {
		this.target = target;

		// findRequiredView throws if the layout has no such id, and the description names the
		// field and method for the error message. castView throws if the view is not an ImageView.
		View wechatButton =
				Utils.findRequiredView(source, R.id.btn_wechat, "field 'mBtnWechat' and method 'onMBtnWechatClicked'");
		target.mBtnWechat = Utils.castView(wechatButton, R.id.btn_wechat, "field 'mBtnWechat'", ImageView.class);
		wechatView = wechatButton;
		// DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not
		// start two logins.
		wechatButton.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMBtnWechatClicked();
			}
		});

		View qqButton = Utils.findRequiredView(source, R.id.btn_qq, "field 'mBtnQq' and method 'onMBtnQqClicked'");
		target.mBtnQq = Utils.castView(qqButton, R.id.btn_qq, "field 'mBtnQq'", ImageView.class);
		qqView = qqButton;
		qqButton.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMBtnQqClicked();
			}
		});

		View weiboButton =
				Utils.findRequiredView(source, R.id.btn_weibo, "field 'mBtnWeibo' and method 'onMBtnWeiboClicked'");
		target.mBtnWeibo = Utils.castView(weiboButton, R.id.btn_weibo, "field 'mBtnWeibo'", ImageView.class);
		weiboView = weiboButton;
		weiboButton.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMBtnWeiboClicked();
			}
		});

		View mobileButton = Utils.findRequiredView(source, R.id.login_mobile,
				"field 'mLoginMobile' and method 'onMLoginMobileClicked'");
		target.mLoginMobile = Utils.castView(mobileButton, R.id.login_mobile, "field 'mLoginMobile'", LinearLayout.class);
		mobileView = mobileButton;
		mobileButton.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMLoginMobileClicked();
			}
		});

		View protocolButton = Utils.findRequiredView(source, R.id.protocol_text,
				"field 'mProtocolText' and method 'onMProtocolTextClicked'");
		target.mProtocolText = Utils.castView(protocolButton, R.id.protocol_text, "field 'mProtocolText'", TextView.class);
		protocolView = protocolButton;
		protocolButton.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMProtocolTextClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind call hits this guard and throws, because the first call nulled target at
		// the end.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target.mBtnWechat = null;
		target.mBtnQq = null;
		target.mBtnWeibo = null;
		target.mLoginMobile = null;
		target.mProtocolText = null;

		// Removing the listeners stops the views from keeping the activity reachable through the
		// anonymous listener classes.
		wechatView.setOnClickListener(null);
		wechatView = null;
		qqView.setOnClickListener(null);
		qqView = null;
		weiboView.setOnClickListener(null);
		weiboView = null;
		mobileView.setOnClickListener(null);
		mobileView = null;
		protocolView.setOnClickListener(null);
		protocolView = null;

		this.target = null;
	}
}
