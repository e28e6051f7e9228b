// Stand-in for UMeng share's image item: from a URL, a bitmap or a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {
    final Object source;

    public UMImage(Context context, String url) {
        source = url;
    }

    public UMImage(Context context, Bitmap bitmap) {
        source = bitmap;
    }

    public UMImage(Context context, int resId) {
        source = resId;
    }
}
