/*
 * Video player built on JzvdStd with its own layout, no start-image updates and no Wi-Fi prompt.
 * start(url) sets up the source, drops the start button's tap handler and then acts like a
 * start-button tap, choosing play, pause, resume or replay from the current state. startForFile
 * only starts playback from the normal state and skips the network check for local paths.
 * setVideoMode sizes the player for portrait or landscape video, and stop pauses only while
 * playing.
 */
package com.symevik.shutiao.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JzvdStd;

import com.symevik.shutiao.R;
import com.symevik.shutiao.util.DimensionUtil;

public class VideoQuestionView extends JzvdStd {
    public VideoQuestionView(Context context) {
        super(context);
    }

    public VideoQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // Layout inflated by the base player in place of its default one.
        return R.layout.jz_video_layout;
    }

    @Override
    public void updateStartImage() {

    }

    /**
     * Lets the host receive touches on the video surface container.
     */
    public void setContainerTouchListener(View.OnTouchListener listener) {
        textureViewContainer.setOnTouchListener(listener);
    }

    public void start(String videoUrl) {
        // Sets a placeholder thumbnail and clears the start button's tap handler, so playback is
        // driven only through these methods.
        thumbImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.chatu));
        startButton.setOnClickListener(null);
        // Sets the source with an empty title.
        setUp(videoUrl, "", 0);
        bottomProgressBar.setVisibility(GONE);
        Log.i("JZVD", "onClick start [" + this.hashCode() + "] ");
        // With no source or no current URL, only a toast is shown and nothing plays.
        if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
            Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
            return;
        }
        // Normal starts playback, playing pauses, paused resumes and auto-complete replays; any
        // other state does nothing.
        if (currentState == CURRENT_STATE_NORMAL) {
            startVideo();
            onEvent(0);
        } else if (currentState == CURRENT_STATE_PLAYING) {
            onEvent(3);
            Log.d("JZVD", "pauseVideo [" + this.hashCode() + "] ");
            JZMediaManager.pause();
            onStatePause();
        } else if (currentState == CURRENT_STATE_PAUSE) {
            onEvent(4);
            JZMediaManager.start();
            onStatePlaying();
        } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
            onEvent(2);
            startVideo();
        }
    }

    public void startForFile(String path) {
        setUp(path, "", 0);
        if (currentState == CURRENT_STATE_NORMAL) {
            // Plays at once on Wi-Fi, for paths starting with "file" or "/", or once the Wi-Fi tip
            // was shown; otherwise it calls showWifiDialog, which is empty here, so nothing plays.
            // A path such as "/storage/a.mp4" therefore plays on mobile data, while a remote URL
            // does not.
            if ((JZUtils.isWifiConnected(getContext()) || jzDataSource.getCurrentUrl().toString().startsWith("file")
                    || jzDataSource.getCurrentUrl().toString().startsWith("/"))
                    || WIFI_TIP_DIALOG_SHOWED) {
                startVideo();
                onEvent(0);
            } else {
                showWifiDialog();
            }
        }
    }

    /**
     * 0 gives 202 x 360 dp (portrait), 1 gives 320 x 180 dp (landscape), any other value leaves
     * the size unchanged; the parent must supply FrameLayout.LayoutParams or the cast fails.
     */
    public void setVideoMode(int type) {
        if (type == 0) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
            layoutParams.width = DimensionUtil.dp2pxInt(202);
            layoutParams.height = DimensionUtil.dp2pxInt(360);
            setLayoutParams(layoutParams);
        } else if (type == 1) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
            layoutParams.width = DimensionUtil.dp2pxInt(320);
            layoutParams.height = DimensionUtil.dp2pxInt(180);
            setLayoutParams(layoutParams);
        }
    }

    /**
     * Pauses only while playing; in any other state the call has no effect.
     */
    public void stop() {
        if (currentState == CURRENT_STATE_PLAYING) {
            onEvent(3);
            Log.d("JZVD", "pauseVideo [" + this.hashCode() + "] ");
            JZMediaManager.pause();
            onStatePause();
        }
    }

    @Override
    public void showWifiDialog() {

    }

}
