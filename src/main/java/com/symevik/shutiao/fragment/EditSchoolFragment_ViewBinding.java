/*
 * Connects EditSchoolFragment to the views of its layout. The constructor looks up four view ids
 * in the inflated view and stores each in the matching fragment field. unbind sets those fields
 * and its own target back to null, so it may run only once after each bind.
 */
package com.symevik.shutiao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevik.shutiao.R;

public class EditSchoolFragment_ViewBinding<T extends EditSchoolFragment> implements Unbinder {
  /**
   * Holds the fragment between bind and unbind; null means the bindings are already cleared.
   */
  protected T target;

  @UiThread
  public EditSchoolFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if an id is missing
    // from the layout or the view has the wrong type.
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBackBtn'", AppCompatImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mSchoolEdit = Utils.findRequiredViewAsType(source, R.id.school_edit, "field 'mSchoolEdit'", EditText.class);
    target.mSchoolList = Utils.findRequiredViewAsType(source, R.id.school_list, "field 'mSchoolList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackBtn = null;
    target.mTitleText = null;
    target.mSchoolEdit = null;
    target.mSchoolList = null;

    // Drops the fragment reference once all four fields are null.
    this.target = null;
  }
}
