// Stand-in for the SVGA player's view: shows the clip's placeholder frame and finishes each loop on the main looper.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finish = this::onClipFinished;
    private SVGACallback callback;
    // Loops to play before onFinished; 0 plays for ever. The stand-in plays a clip once unless told.
    private int loops = 1;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    /** Plays the clip set with setImageDrawable; without one there is nothing to play. */
    public void startAnimation() {
        stopAnimation();
        if (!(getDrawable() instanceof SVGADrawable) || loops <= 0) {
            return;
        }
        handler.postDelayed(finish, ((SVGADrawable) getDrawable()).videoItem.durationMillis * loops);
    }

    public void stopAnimation() {
        if (handler != null) { // null while ImageView's constructor runs
            handler.removeCallbacks(finish);
        }
    }

    /** Ends the view animation and the clip, and clears the clip's frame. */
    @Override
    public void clearAnimation() {
        super.clearAnimation();
        stopAnimation();
        if (getDrawable() instanceof SVGADrawable) {
            setImageDrawable(null);
        }
    }

    private void onClipFinished() {
        if (callback != null) {
            callback.onFinished();
        }
    }
}
