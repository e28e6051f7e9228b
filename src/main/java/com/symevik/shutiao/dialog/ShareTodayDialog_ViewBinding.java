/*
 * Binds ShareTodayDialog's views and clicks with ButterKnife helpers, following the same pattern
 * as the question dialog's binder with a smaller set. Eleven views are assigned to the dialog's
 * fields. The four share buttons and bg get debouncing listeners that call target.onViewClicked,
 * and those five views are kept so that a single unbind call can clear the fields, detach the
 * listeners and drop target.
 */
package com.symevik.shutiao.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;

public class ShareTodayDialog_ViewBinding<T extends ShareTodayDialog> implements Unbinder {
  protected T target;

  private View view2131297678;

  private View view2131297065;

  private View view2131297192;

  private View view2131297196;

  private View view2131296369;

  @UiThread
  public ShareTodayDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Unlike in the question binder, share_bg here is only looked up and gets no listener, so
    // tapping the card itself triggers nothing. It is the view that share() turns into a bitmap.
    target.mShareBg = Utils.findRequiredViewAsType(source, R.id.share_bg, "field 'mShareBg'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.wechat, "field 'mWechat' and method 'onViewClicked'");
    target.mWechat = Utils.castView(view, R.id.wechat, "field 'mWechat'", LinearLayout.class);
    view2131297678 = view;
    // The anonymous listener holds target, so unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moments, "field 'mMoments' and method 'onViewClicked'");
    target.mMoments = Utils.castView(view, R.id.moments, "field 'mMoments'", LinearLayout.class);
    view2131297065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "field 'mQq' and method 'onViewClicked'");
    target.mQq = Utils.castView(view, R.id.qq, "field 'mQq'", LinearLayout.class);
    view2131297192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qzone, "field 'mQzone' and method 'onViewClicked'");
    target.mQzone = Utils.castView(view, R.id.qzone, "field 'mQzone'", LinearLayout.class);
    view2131297196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
    target.tv_people = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.sdv_avatar = Utils.findRequiredViewAsType(source, R.id.sdv_avatar, "field 'sdv_avatar'", SimpleDraweeView.class);
    // bg has no field on the dialog; the description names only the method. The view is kept
    // solely so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.bg, "method 'onViewClicked'");
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mShareBg = null;
    target.mWechat = null;
    target.mMoments = null;
    target.mQq = null;
    target.mQzone = null;
    target.tv_score = null;
    target.tv_question = null;
    target.tv_second = null;
    target.tv_people = null;
    target.tv_name = null;
    target.sdv_avatar = null;

    // Detaching the listeners before dropping the views stops those views from keeping the dialog
    // alive.
    view2131297678.setOnClickListener(null);
    view2131297678 = null;
    view2131297065.setOnClickListener(null);
    view2131297065 = null;
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;

    this.target = null;
  }
}
