/*
 * Turns horizontal flings on a RecyclerView into left or right slide callbacks. Each touch event
 * the RecyclerView offers for interception is passed to a GestureDetector. The detector's fling
 * handler compares the start and end points and calls the Callback.
 */
package com.symevik.shutiao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.symevik.shutiao.util.LogUtil;

public class ItemSlideHelper implements RecyclerView.OnItemTouchListener {

	String TAG = "ItemSlideHelper";

	private GestureDetector 	mGestureDetector;
	private Callback 			mCallback;
	private int 				mLastX;
	private int 				mLastY;

	public interface Callback {
		//左右滑动
		void leftSlip();
		void rightSlip();
	}

	public ItemSlideHelper(Context context, Callback callback) {
		mCallback = callback;
		mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// Offsets are start minus end. A finger moving from x 500 to x 200 gives offsetX
				// 300, which is a left slide; a move that ends further right gives a negative
				// offset and a right slide.
				float offsetX = e1.getX() - e2.getX();
				float offsetY = e1.getY() - e2.getY();
				LogUtil.e(TAG,"\noffsetX:" + offsetX + "\noffsetY:" + offsetY);
				// A fling is accepted only when horizontal travel exceeds vertical travel and
				// vertical travel stays under 300 pixels. Returning false otherwise lets the fling
				// pass untouched.
				if (Math.abs(offsetY) < Math.abs(offsetX) && Math.abs(offsetY) < 300 && mCallback != null) {
					if (offsetX > 0) {
						LogUtil.e(TAG,"item往左滑动" + offsetX);
						mCallback.leftSlip();
					}else {
						LogUtil.e(TAG,"item往右滑动" + offsetX);
						mCallback.rightSlip();
					}
					return true;
				}
				return false;
			}
		});
	}
	/**
	 * Returning true makes RecyclerView take over the gesture. That happens whenever the detector
	 * reports the event as handled, which with this listener includes an accepted fling.
	 */
	@Override
	public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
		return mGestureDetector.onTouchEvent(e);
	}

	@Override
	public void onTouchEvent(RecyclerView rv, MotionEvent e) {

	}

	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

	}
}
