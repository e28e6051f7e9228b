/*
 * Shows images in SimpleDraweeView. Plain URLs and resource ids go straight to setImageURI. Head
 * paths are first passed through StringUtil.getResourceUrl, and head pictures and local files then
 * go through load, which asks the Fresco pipeline to resize the decoded image toward a square of
 * the given size. An empty path or URL sets a null URI, which clears the view.
 */
package com.symevik.shutiao.util;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.symevik.shutiao.ShutiaoApplication;

import java.io.File;

/**
 * Image loading into SimpleDraweeView. Heads take a server path or a full URL; loadImage takes a
 * full URL.
 */
public class FrescoUtil {
    /**
     * Resize target in pixels for loadHead; THUMBNAIL_SIZE is the smaller target for
     * loadHeadThumbnail.
     */
    private static final int HEAD_SIZE = 200;
    private static final int THUMBNAIL_SIZE = 100;

    public static void loadImage(String url, SimpleDraweeView view) {
        view.setImageURI(TextUtils.isEmpty(url) ? null : Uri.parse(url));
    }

    public static void loadHead(String url, SimpleDraweeView view) {
        load(view, TextUtils.isEmpty(url) ? null : Uri.parse(StringUtil.getResourceUrl(url)), HEAD_SIZE);
    }

    public static void loadHeadThumbnail(String url, SimpleDraweeView view) {
        load(view, TextUtils.isEmpty(url) ? null : Uri.parse(StringUtil.getResourceUrl(url)), THUMBNAIL_SIZE);
    }

    /**
     * Loads a file from the device, scaled down to the screen width.
     */
    public static void loadLocalImage(String path, SimpleDraweeView view) {
        // The screen width is used for both sides of the resize square; if it is zero or less,
        // load falls back to an unresized setImageURI.
        load(view, TextUtils.isEmpty(path) ? null : Uri.fromFile(new File(path)), ShutiaoApplication.screenWidth);
    }

    public static void loadResPic(SimpleDraweeView view, int resId) {
        view.setImageURI(UriUtil.getUriForResourceId(resId));
    }

    private static void load(SimpleDraweeView view, Uri uri, int size) {
        // A null URI or a non-positive size skips the resize request, so a null URI simply clears
        // the view.
        if (uri == null || size <= 0) {
            view.setImageURI(uri);
            return;
        }
        // Passing the current controller lets Fresco reuse it instead of allocating a new one on
        // every call.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(size, size)).build())
                .setOldController(view.getController())
                .build());
    }
}
