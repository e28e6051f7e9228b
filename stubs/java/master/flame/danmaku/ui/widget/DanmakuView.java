// Stand-in for DanmakuFlameMaster's DanmakuView: scrolls live danmakus right to left, drawn by the context's cache stuffer.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View implements IDanmakuView {
    /** How long a danmaku takes to cross the view, in ms. */
    private static final long DURATION = 6000;
    private final List<Item> items = new ArrayList<>();
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final AndroidDisplayer.DisplayerConfig displayerConfig = new AndroidDisplayer.DisplayerConfig();
    private DanmakuContext config;
    private DrawHandler.Callback callback;
    private OnDanmakuClickListener clickListener;
    private boolean prepared;
    private long startTime = -1;
    private int added;

    private static class Item {
        final BaseDanmaku danmaku;
        final int sequence;

        Item(BaseDanmaku danmaku, int sequence) {
            this.danmaku = danmaku;
            this.sequence = sequence;
        }
    }

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Of the callback's four methods only prepared() is ever called in this stub, while the
     * library also reports its clock through updateTimer during playback.
     */
    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        clickListener = listener;
    }

    /** Takes the drawing config and reports prepared on the main looper. Only live danmakus are shown: the parser's are not read. */
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        prepared = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (prepared && callback != null) {
                callback.prepared();
            }
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    /** Starts the view's clock. */
    public void start() {
        if (startTime < 0) {
            startTime = SystemClock.uptimeMillis();
        }
        invalidate();
    }

    /** Milliseconds since start(), 0 before it. */
    public long getCurrentTime() {
        return startTime < 0 ? 0 : SystemClock.uptimeMillis() - startTime;
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        if (config != null && config.getCacheStuffer() != null) {
            config.getCacheStuffer().measure(danmaku, paint, false);
        }
        items.add(new Item(danmaku, added++));
        invalidate();
    }

    /** The danmakus on screen now. */
    public IDanmakus getCurrentVisibleDanmakus() {
        long now = getCurrentTime();
        Danmakus visible = new Danmakus();
        for (Item item : items) {
            if (item.danmaku.getTime() <= now && left(item.danmaku, now) + item.danmaku.paintWidth >= 0) {
                visible.addItem(item.danmaku);
            }
        }
        return visible;
    }

    public void removeAllLiveDanmakus() {
        items.clear();
        invalidate();
    }

    public void release() {
        prepared = false;
        startTime = -1;
        items.clear();
        callback = null;
    }

    private float left(BaseDanmaku danmaku, long now) {
        return getWidth() - (now - danmaku.getTime()) * (getWidth() + danmaku.paintWidth) / DURATION;
    }

    /** Each danmaku gets the next line, from the top, wrapping when the view is full. */
    private float top(Item item) {
        float lineHeight = Math.max(1, item.danmaku.paintHeight);
        int lines = Math.max(1, (int) (getHeight() / lineHeight));
        // Unlike the library, whose retainer searches for a line where a new danmaku will not
        // overlap those already there, the line here depends only on the add order.
        return (item.sequence % lines) * lineHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (startTime < 0 || config == null || config.getCacheStuffer() == null) {
            return;
        }
        long now = getCurrentTime();
        for (Iterator<Item> it = items.iterator(); it.hasNext(); ) {
            Item item = it.next();
            float left = left(item.danmaku, now);
            if (left + item.danmaku.paintWidth < 0) {
                it.remove();
            } else if (item.danmaku.getTime() <= now) {
                config.getCacheStuffer().drawDanmaku(item.danmaku, canvas, left, top(item), false, displayerConfig);
            }
        }
        if (!items.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickListener == null) {
            return super.onTouchEvent(event);
        }
        // Any ACTION_UP counts as a tap, onDanmakuLongClick is never called and the listener's
        // return value is ignored, unlike the library, whose touch helper uses a gesture detector
        // for taps and long presses.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            long now = getCurrentTime();
            Danmakus hits = new Danmakus();
            for (Item item : items) {
                float left = left(item.danmaku, now);
                float top = top(item);
                if (item.danmaku.getTime() <= now && event.getX() >= left && event.getX() <= left + item.danmaku.paintWidth
                        && event.getY() >= top && event.getY() <= top + item.danmaku.paintHeight) {
                    hits.addItem(item.danmaku);
                }
            }
            if (hits.last() != null) {
                clickListener.onDanmakuClick(hits);
            } else {
                clickListener.onViewClick(this);
            }
        }
        return true;
    }
}
