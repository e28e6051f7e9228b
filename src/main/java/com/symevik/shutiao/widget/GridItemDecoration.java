/*
 * Spaces grid cells so that neighbouring columns and rows are space pixels apart, with no outer
 * gap. Each cell splits the gap between its left and right sides, so every column loses the same
 * width.
 */
package com.symevik.shutiao.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.symevik.shutiao.util.DimensionUtil;

/**
 * 网格列表的等宽间隔：列与列、行与行之间各留2dp，最外侧不留
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public GridItemDecoration(Context context) {
        space = DimensionUtil.dp2pxInt(2);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int column = position % spanCount;
        // With spanCount 3 and space 6, column 0 gets 0/4, column 1 gets 2/2 and column 2 gets
        // 4/0, so each gap between neighbours sums to 6.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.top = position >= spanCount ? space : 0;
    }
}
