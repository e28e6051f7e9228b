/*
 * Connects EditUserInfoFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's field, and gives the six clickable rows and the back button
 * debounced click listeners that call the matching handler methods. It keeps its own reference to
 * each clickable view so that unbind can remove those listeners later. unbind then clears every
 * field and can run only once.
 */
package com.symevik.shutiao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;

public class EditUserInfoFragment_ViewBinding<T extends EditUserInfoFragment> implements Unbinder {
  /**
   * Set to null at the end of unbind; a second unbind sees that and throws.
   */
  protected T target;

  /**
   * This field and the five like it hold the six clickable views, kept only so that unbind can
   * remove their listeners.
   */
  private View view2131296362;

  private View view2131296799;

  private View view2131297082;

  private View view2131296659;

  private View view2131297274;

  private View view2131296379;

  @UiThread
  public EditUserInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'mBackBtn' and method 'onMBackBtnClicked'");
    target.mBackBtn = Utils.castView(view, R.id.back_btn, "field 'mBackBtn'", AppCompatImageView.class);
    view2131296362 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is allowed
    // again, so a quick double tap cannot open two dialogs or pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBackBtnClicked();
      }
    });
    // The title and display-only views get no listener, so they are bound in one step with
    // findRequiredViewAsType.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_layout, "field 'mHeadLayout' and method 'onMHeadLayoutClicked'");
    target.mHeadLayout = Utils.castView(view, R.id.head_layout, "field 'mHeadLayout'", FrameLayout.class);
    view2131296799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMHeadLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.name_layout, "field 'mNameLayout' and method 'onMNameLayoutClicked'");
    target.mNameLayout = Utils.castView(view, R.id.name_layout, "field 'mNameLayout'", FrameLayout.class);
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMNameLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.gender_layout, "field 'mGenderLayout' and method 'onMGenderLayoutClicked'");
    target.mGenderLayout = Utils.castView(view, R.id.gender_layout, "field 'mGenderLayout'", FrameLayout.class);
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMGenderLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.school_layout, "field 'mSchoolLayout' and method 'onMSchoolLayoutClicked'");
    target.mSchoolLayout = Utils.castView(view, R.id.school_layout, "field 'mSchoolLayout'", FrameLayout.class);
    view2131297274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMSchoolLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_layout, "field 'mBirthdayLayout' and method 'onMBirthdayLayoutClicked'");
    target.mBirthdayLayout = Utils.castView(view, R.id.birthday_layout, "field 'mBirthdayLayout'", FrameLayout.class);
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBirthdayLayoutClicked();
      }
    });
    // These views are only written by the fragment, such as by initView, and take no clicks.
    target.mIconBig = Utils.findRequiredViewAsType(source, R.id.icon_big, "field 'mIconBig'", SimpleDraweeView.class);
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUsername'", TextView.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'mGender'", TextView.class);
    target.mSchool = Utils.findRequiredViewAsType(source, R.id.school, "field 'mSchool'", TextView.class);
    target.mBirthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'mBirthday'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, which would otherwise call methods on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackBtn = null;
    target.mTitleText = null;
    target.mHeadLayout = null;
    target.mNameLayout = null;
    target.mGenderLayout = null;
    target.mSchoolLayout = null;
    target.mBirthdayLayout = null;
    target.mIconBig = null;
    target.mUsername = null;
    target.mGender = null;
    target.mSchool = null;
    target.mBirthday = null;

    // Removing each listener stops a click after unbind from reaching a fragment whose view fields
    // are already null.
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296799.setOnClickListener(null);
    view2131296799 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131297274.setOnClickListener(null);
    view2131297274 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;

    this.target = null;
  }
}
