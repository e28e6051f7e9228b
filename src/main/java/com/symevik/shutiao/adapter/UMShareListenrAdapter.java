/*
 * Gives empty bodies for all four share callbacks, so a subclass overrides only the events it
 * needs. The class is abstract, so it has to be subclassed to be used.
 */
package com.symevik.shutiao.adapter;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class UMShareListenrAdapter implements UMShareListener{
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }
}
