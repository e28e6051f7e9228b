/*
 * Connects EditNameFragment to the views of its inflated layout. The constructor looks up each of
 * the six view ids in the source view and writes the result into the matching fragment field.
 * unbind clears those fields and its own target, so ButterKnife.bind and unbind must run once
 * each, in that order.
 */
package com.symevik.shutiao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevik.shutiao.R;

public class EditNameFragment_ViewBinding<T extends EditNameFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks that the bindings are already
   * cleared.
   */
  protected T target;

  @UiThread
  public EditNameFragment_ViewBinding(T target, View source) {
    this.target = target;

    // If an id is missing from the layout, or the view has another type, findRequiredViewAsType
    // throws IllegalStateException, and the message names the field.
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBackBtn'", AppCompatImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mAttachedText = Utils.findRequiredViewAsType(source, R.id.attached_text, "field 'mAttachedText'", TextView.class);
    target.mNickEditText = Utils.findRequiredViewAsType(source, R.id.nick_editText, "field 'mNickEditText'", EditText.class);
    target.mDeleteImageView0 = Utils.findRequiredViewAsType(source, R.id.delete_imageView0, "field 'mDeleteImageView0'", ImageView.class);
    target.mNickLayout = Utils.findRequiredViewAsType(source, R.id.nick_layout, "field 'mNickLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackBtn = null;
    target.mTitleText = null;
    target.mAttachedText = null;
    target.mNickEditText = null;
    target.mDeleteImageView0 = null;
    target.mNickLayout = null;

    // Releases the fragment reference after its view fields are cleared.
    this.target = null;
  }
}
