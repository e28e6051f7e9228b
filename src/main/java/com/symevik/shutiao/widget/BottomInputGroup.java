/*
 * Inflates a bar of three image buttons and binds them through ButterKnife. Message and gift taps
 * are forwarded to an OnBottomClickListener that the host supplies through setListener. The click
 * lambdas read the listener field each time they run, so they use whichever listener was stored
 * last.
 */
package com.symevik.shutiao.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symevik.shutiao.R;

public class BottomInputGroup extends FrameLayout {

  @BindView(R.id.btn_msg) ImageView mBtnMsg;
  @BindView(R.id.btn_answer) ImageView mBtnAnswer;
  @BindView(R.id.btn_gift) ImageView mBtnGift;

  private OnBottomClickListener listener;
  private Context context;

  public BottomInputGroup(@NonNull Context context) {
    super(context);
    initView(context);
  }

  public BottomInputGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public BottomInputGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(@NonNull Context context){
    this.context=context;
    // The inflated root is this view. bind fills the three @BindView fields, which must happen
    // before the click handlers below are attached to them.
    ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_bottom_input_group, this));
    mBtnMsg.setOnClickListener(view -> listener.onMessage());
    mBtnGift.setOnClickListener(view -> listener.onGift());

  }

  public void setListener(OnBottomClickListener listener){
    this.listener = listener;
  }

  public interface OnBottomClickListener {
    void onMessage();

    void onGift();
  }

}
