/*
 * Feeds a danmaku view with scrolling broadcast items. The constructor sets MyCacheStuffer as
 * renderer, adds a click listener and a callback that starts the view once it is prepared. It then
 * prepares the view with a parser that yields nothing, so every item comes from addDanmu. addDanmu
 * fetches the avatar through Fresco, or uses a drawn placeholder, and adds a right-to-left item.
 * Its tag map carries the text, the bitmap and the broadcast for the renderer and for the click
 * handler.
 */
package com.symevik.shutiao.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.symevik.shutiao.model.BroadcastBarrage;
import com.symevik.shutiao.util.DimensionUtil;

import java.util.HashMap;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * 首页广播弹幕：头像加文字（由 MyCacheStuffer 绘制），点击弹幕把对应的广播交给监听者
 */
public class DanmuControl {
    private Context mContext;
    private DanmakuView mDanmakuView;
    private DanmakuContext mDanmakuContext;

    public DanmuControl(Context context, DanmakuView danmakuView, OnDanmuClickListener listener) {
        mContext = context;
        mDanmakuView = danmakuView;
        mDanmakuContext = DanmakuContext.create();
        // The renderer is built with the Context; no proxy is passed.
        mDanmakuContext.setCacheStuffer(new MyCacheStuffer(context), null);
        mDanmakuView.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {
            @Override
            public boolean onDanmakuClick(IDanmakus danmakus) {
                // Of the items under the touch, the last one is taken. The cast assumes every item
                // was built by addDanmu, whose tag is a HashMap holding the broadcast under
                // "barrage".
                BaseDanmaku danmaku = danmakus.last();
                // Returning false when nothing was hit or no listener is set leaves the click
                // unconsumed; true marks it handled.
                if (danmaku == null || listener == null) return false;
                listener.onDanmuClick((BroadcastBarrage) ((HashMap) danmaku.tag).get("barrage"));
                return true;
            }

            @Override
            public boolean onDanmakuLongClick(IDanmakus danmakus) {
                return false;
            }

            @Override
            public boolean onViewClick(IDanmakuView view) {
                return false;
            }
        });
        mDanmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                // Playback starts only once prepare has finished, not directly in the constructor.
                mDanmakuView.start();
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {
            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {
            }

            @Override
            public void drawingFinished() {
            }
        });
        mDanmakuView.prepare(new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                // An empty Danmakus means the timeline starts blank.
                return new Danmakus();
            }
        }, mDanmakuContext);
    }

    /**
     * 先取头像位图，取到（或失败用占位图）后再加入弹幕
     */
    public void addDanmu(BroadcastBarrage barrage, String iconUrl, String text) {
        // A null or empty URL skips the fetch and uses the placeholder at once.
        if (TextUtils.isEmpty(iconUrl)) {
            addDanmu(barrage, placeholder(), text);
            return;
        }
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline()
                .fetchDecodedImage(ImageRequest.fromUri(Uri.parse(iconUrl)), mContext);
        // Callbacks run on the UI thread through UiThreadImmediateExecutorService, so in every
        // branch the private addDanmu is called there.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                // the pipeline recycles its bitmap after this call, so the danmaku keeps a copy
                addDanmu(barrage, bitmap == null ? placeholder() : bitmap.copy(Bitmap.Config.ARGB_8888, false), text);
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                addDanmu(barrage, placeholder(), text);
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    private void addDanmu(BroadcastBarrage barrage, Bitmap bitmap, String text) {
        // The factory may return null, and in that case the broadcast is silently dropped.
        BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null) return;
        HashMap<String, Object> tag = new HashMap<>();
        tag.put("content", text);
        tag.put("bitmap", bitmap);
        tag.put("barrage", barrage);
        danmaku.tag = tag;
        // Text is left empty; the content to show travels in the tag under "content".
        danmaku.text = "";
        // Timed half a second after the view's current time, so the item enters shortly after
        // being added instead of at a moment already past.
        danmaku.setTime(mDanmakuView.getCurrentTime() + 500);
        mDanmakuView.addDanmaku(danmaku);
    }

    private Bitmap placeholder() {
        // A fresh 32dp opaque square is built on each call and used whenever no avatar bitmap is
        // available.
        int size = DimensionUtil.dp2pxInt(32);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFFB300);
        return bitmap;
    }

    public interface OnDanmuClickListener {
        void onDanmuClick(BroadcastBarrage barrage);
    }
}
