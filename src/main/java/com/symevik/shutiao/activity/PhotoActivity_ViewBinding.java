/*
 * Binds the photo screen's views to fields of a PhotoActivity and routes clicks on three of them
 * to its OnCancel, OnSend and OnSelect methods. The constructor finds each view by id inside the
 * source view and casts it to the field's type. It also keeps the three clickable views in its own
 * fields so that unbind can detach their listeners later. unbind nulls the target's view fields,
 * removes those listeners and clears target, so it can run only once per binding.
 */
package com.symevik.shutiao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;

public class PhotoActivity_ViewBinding<T extends PhotoActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are held here only so that unbind can remove their listeners; the target's
   * own view fields are nulled separately.
   */
  private View view2131296488;

  private View view2131297309;

  private View view2131296633;

  /**
   * Each lookup is required, so a layout without one of these ids fails here rather than leaving a
   * field null.
   */
  @UiThread
  public PhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.whole_layout, "field 'mLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'mCancelTextView' and method 'OnCancel'");
    target.mCancelTextView = Utils.castView(view, R.id.close, "field 'mCancelTextView'", ImageView.class);
    view2131296488 = view;
    // ButterKnife's DebouncingOnClickListener ignores repeated clicks until the current one has
    // been handled, so a quick double tap reaches OnCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish, "field 'mSendTextView' and method 'OnSend'");
    target.mSendTextView = Utils.castView(view, R.id.finish, "field 'mSendTextView'", TextView.class);
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSend(p0);
      }
    });
    target.mThumbnailRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_thumbnail_recyclerView, "field 'mThumbnailRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.select_button, "field 'mSelectButton' and method 'OnSelect'");
    target.mSelectButton = Utils.castView(view, R.id.select_button, "field 'mSelectButton'", ImageButton.class);
    view2131297309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSelect(p0);
      }
    });
    target.mPreviewImageView = Utils.findRequiredViewAsType(source, R.id.preview_imageView, "field 'mPreviewImageView'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of working on listeners that have
    // already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayout = null;
    target.mCancelTextView = null;
    target.mSendTextView = null;
    target.mThumbnailRecyclerView = null;
    target.mSelectButton = null;
    target.mPreviewImageView = null;

    // Removing the listeners breaks the link from these views to the anonymous listeners, which
    // hold target.
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131297309.setOnClickListener(null);
    view2131297309 = null;

    this.target = null;
  }
}
