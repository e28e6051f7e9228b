// Stand-in for the SVGA player's parser: any asset name completes, on the main looper, with a placeholder clip.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public SVGAParser(Context context) {
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        SVGAVideoEntity entity = new SVGAVideoEntity(name);
        new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(entity));
    }
}
