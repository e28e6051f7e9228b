/*
 * Connects a LoginMobileFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it into the matching field of the target, and attaches debounced click
 * listeners that call the fragment's three click handlers. unbind reverses this: it nulls those
 * fields, removes the three listeners and drops the target, so it works only once and a second
 * call throws IllegalStateException.
 */
package com.symevik.shutiao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevik.shutiao.R;

public class LoginMobileFragment_ViewBinding<T extends LoginMobileFragment> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View backBtnView;

  private View getMsgBtnView;

  private View resendTextView;

  @UiThread
  public LoginMobileFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'mBackBtn' and method 'onMBackBtnClicked'");
    target.mBackBtn = Utils.castView(view, R.id.back_btn, "field 'mBackBtn'", ImageView.class);
    backBtnView = view;
    // DebouncingOnClickListener ignores taps that come before the previous one has been handled,
    // so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBackBtnClicked();
      }
    });
    // findRequiredViewAsType does the lookup and the checked cast in one step, for views that need
    // no listener.
    target.mTipText = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'mTipText'", TextView.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
    target.mMobileEditLayout = Utils.findRequiredViewAsType(source, R.id.mobile_edit_layout, "field 'mMobileEditLayout'", FrameLayout.class);
    target.mButtonText = Utils.findRequiredViewAsType(source, R.id.button_text, "field 'mButtonText'", TextView.class);
    target.mButtonIcon = Utils.findRequiredViewAsType(source, R.id.button_icon, "field 'mButtonIcon'", ImageView.class);
    // One view serves as both the field mGetMsgBtn and the click source for onMGetMsgBtnClicked.
    view = Utils.findRequiredView(source, R.id.get_msg_btn, "field 'mGetMsgBtn' and method 'onMGetMsgBtnClicked'");
    target.mGetMsgBtn = Utils.castView(view, R.id.get_msg_btn, "field 'mGetMsgBtn'", FrameLayout.class);
    getMsgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMGetMsgBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.resend_text, "field 'mResendText' and method 'onMResendTextClicked'");
    target.mResendText = Utils.castView(view, R.id.resend_text, "field 'mResendText'", TextView.class);
    resendTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMResendTextClicked();
      }
    });
    target.mCodeImg1 = Utils.findRequiredViewAsType(source, R.id.code_img1, "field 'mCodeImg1'", ImageView.class);
    target.mCodeEdit1 = Utils.findRequiredViewAsType(source, R.id.code_edit1, "field 'mCodeEdit1'", EditText.class);
    target.mCodeImg2 = Utils.findRequiredViewAsType(source, R.id.code_img2, "field 'mCodeImg2'", ImageView.class);
    target.mCodeEdit2 = Utils.findRequiredViewAsType(source, R.id.code_edit2, "field 'mCodeEdit2'", EditText.class);
    target.mCodeImg3 = Utils.findRequiredViewAsType(source, R.id.code_img3, "field 'mCodeImg3'", ImageView.class);
    target.mCodeEdit3 = Utils.findRequiredViewAsType(source, R.id.code_edit3, "field 'mCodeEdit3'", EditText.class);
    target.mCodeImg4 = Utils.findRequiredViewAsType(source, R.id.code_img4, "field 'mCodeImg4'", ImageView.class);
    target.mCodeEdit4 = Utils.findRequiredViewAsType(source, R.id.code_edit4, "field 'mCodeEdit4'", EditText.class);
    target.mCodeEditLayout = Utils.findRequiredViewAsType(source, R.id.code_edit_layout, "field 'mCodeEditLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and the guard turns a second call into an explicit
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackBtn = null;
    target.mTipText = null;
    target.mEditPhone = null;
    target.mMobileEditLayout = null;
    target.mButtonText = null;
    target.mButtonIcon = null;
    target.mGetMsgBtn = null;
    target.mResendText = null;
    target.mCodeImg1 = null;
    target.mCodeEdit1 = null;
    target.mCodeImg2 = null;
    target.mCodeEdit2 = null;
    target.mCodeImg3 = null;
    target.mCodeEdit3 = null;
    target.mCodeImg4 = null;
    target.mCodeEdit4 = null;
    target.mCodeEditLayout = null;

    // Removing the listeners stops these views from holding references to the target through their
    // callbacks.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    getMsgBtnView.setOnClickListener(null);
    getMsgBtnView = null;
    resendTextView.setOnClickListener(null);
    resendTextView = null;

    this.target = null;
  }
}
