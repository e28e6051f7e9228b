// Stand-in for SmartRefreshLayout: pull down past the top of its content to refresh, pull up past the end to load more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SmartRefreshLayout extends FrameLayout {
    private final int touchSlop;
    private View header;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public interface OnRefreshListener {
        void onRefresh(SmartRefreshLayout refreshLayout);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(SmartRefreshLayout refreshLayout);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = true;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setRefreshHeader(View header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        header.setVisibility(GONE);
        // The stub's header is a bar as high as the touch slop, lying over the top of the content;
        // the library pulls its header into view above the content as the user drags.
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, touchSlop));
    }

    public void finishRefresh(int delayed) {
        postDelayed(() -> {
            refreshing = false;
            if (header != null) {
                header.setVisibility(GONE);
            }
        }, delayed);
    }

    public void finishLoadMore(int delayed) {
        postDelayed(() -> loading = false, delayed);
    }

    /** The content is the first child that is not the header. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pullDirection(ev.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // The stub moves nothing during a drag, and any release past the touch slop starts
                // a refresh or a load. In the library, the content follows the finger and a
                // refresh starts only once the pull passes the header's trigger height.
                int direction = pullDirection(ev.getY() - downY);
                if (direction > 0) {
                    refreshing = true;
                    if (header != null) {
                        header.setVisibility(VISIBLE);
                    }
                    refreshListener.onRefresh(this);
                } else if (direction < 0) {
                    loading = true;
                    loadMoreListener.onLoadMore(this);
                }
                return true;
            default:
                return true;
        }
    }

    /** 1 for a pull down that starts a refresh, -1 for a pull up that loads more, else 0. */
    private int pullDirection(float dy) {
        View content = content();
        if (refreshing || loading || Math.abs(dy) <= touchSlop) {
            return 0;
        }
        if (dy > 0 && refreshListener != null && (content == null || !content.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < 0 && enableLoadMore && loadMoreListener != null && (content == null || !content.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }
}
