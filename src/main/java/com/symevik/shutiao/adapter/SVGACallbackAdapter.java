package com.symevik.shutiao.adapter;

import com.opensource.svgaplayer.SVGACallback;

/**
 * SVGACallback with empty methods, so a listener overrides only what it needs.
 */
public class SVGACallbackAdapter implements SVGACallback {
    @Override
    public void onPause() {
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onRepeat() {
    }

    @Override
    public void onStep(int frame, double percentage) {
    }
}
