// Stand-in for UMeng share's share request: no sharing app can be reached here, so a share of an item to a
// platform reports start and then success to its listener, on the main looper.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private SHARE_MEDIA platform;
    private BaseMediaObject media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener == null) {
            return;
        }
        SHARE_MEDIA target = platform;
        boolean complete = platform != null && media != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(target);
            if (complete) {
                listener.onResult(target);
            } else {
                listener.onError(target, new IllegalStateException("a share needs a platform and an item"));
            }
        });
    }
}
