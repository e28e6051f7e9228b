/*
 * Turns touch gestures reported by a GestureDetector into five callbacks: a single tap becomes
 * onClick, and a fling longer than 120 pixels becomes one of four directions. The fling direction
 * comes from the distance between the gesture's first and last events; the velocity arguments are
 * ignored.
 */
package com.symevik.shutiao.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class SlideGuetureListener implements GestureDetector.OnGestureListener {

    private OnFlingListener listener;

    public SlideGuetureListener(OnFlingListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        // Returning true claims the down event, so a caller that returns the detector's result
        // from onTouchEvent keeps receiving the rest of the gesture, which a fling needs.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        if (listener != null) {
            listener.onClick();
        }
        // The click is reported, but false is returned, so the tap counts as not consumed.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        try {
            // The distance is in pixels from MotionEvent coordinates, and the test is strict. A
            // start at (500,300) and an end at (300,340) give vxd 200 and vyd -40; that is
            // horizontal and over 120, so onLeft fires.
            float MIN_FLING_DISTANCE = 120;//触发滑动的最小距离
            float vxd=motionEvent.getX() - motionEvent1.getX();
            float vyd=motionEvent.getY() - motionEvent1.getY();
            // The gesture counts as vertical only when the vertical distance is strictly larger;
            // equal distances count as horizontal.
            boolean isXYScroll = Math.abs(vxd) < Math.abs(vyd);
            //从右向左滑动(左滑)
            if ( (vxd) > MIN_FLING_DISTANCE && !isXYScroll) {
                listener.onLeft();
                return true;
            }
            //从左向右滑动(右滑)
            if ( (vxd) < -MIN_FLING_DISTANCE && !isXYScroll) {
                listener.onRight();
                return true;
            }
            //从上向下滑动(下滑)
            if ( (vyd) < -MIN_FLING_DISTANCE && isXYScroll) {
                listener.onDown();
                return true;
            }
            //从下向上滑动(上滑)
            if ( (vyd) > MIN_FLING_DISTANCE && isXYScroll) {
                listener.onUp();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public interface OnFlingListener {
        void onLeft();
        void onRight();
        void onUp();
        void onDown();
        void onClick();
    }
}
