/*
 * Provides three data-binding attribute setters: imageUrl passes the URL through
 * StringUtil.getResourceUrl to Fresco loading, rankBg sets a button background from a drawable
 * resource, and catWidth sizes a FrameLayout from a scale value.
 */
package com.symevik.shutiao.adapter;

import android.databinding.BindingAdapter;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.ShutiaoApplication;
import com.symevik.shutiao.util.DimensionUtil;
import com.symevik.shutiao.util.FrescoUtil;
import com.symevik.shutiao.util.StringUtil;

public class DataBindAdapter {

    @BindingAdapter("imageUrl")
    public static void setImageUrl(SimpleDraweeView draweeView, String url) {
        FrescoUtil.loadImage(StringUtil.getResourceUrl(url), draweeView);
    }

    @BindingAdapter("rankBg")
    public static void setRankBg(Button button, int res) {
        button.setBackground(ContextCompat.getDrawable(ShutiaoApplication.getInstance(), res));
    }

    @BindingAdapter("catWidth")
    public static void setCatWidth(FrameLayout frameLayout, int catScale) {
        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        // The cast needs the view's current params to be FrameLayout.LayoutParams, or it throws
        // ClassCastException.
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) layoutParams;
        // The width in dp is 50 plus catScale scaled to 204, using integer division: catScale 100
        // gives 50+204=254 dp, 50 gives 50+102=152 dp, and 1 gives 50+2=52 dp.
        flp.width = DimensionUtil.dp2pxInt(50 + catScale * 204 / 100);
        frameLayout.setLayoutParams(flp);
    }
}
