/*
 * Draws each danmaku as a round avatar bitmap followed by a rounded translucent strip holding one
 * line of text. The danmaku engine calls measure to size an item and drawDanmaku to paint it. Both
 * read the item's tag as a HashMap holding a "content" String, and drawing also reads a "bitmap"
 * Bitmap from it. All sizes live in static fields that the constructor fills, so every instance
 * shares them.
 */
package com.symevik.shutiao.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import com.symevik.shutiao.util.DimensionUtil;

import java.util.HashMap;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;

public class MyCacheStuffer extends BaseCacheStuffer {
    private static int TEXT_BG_COLOR = 0x66000000;
    private static int TEXT_COLOR = 0xffeeeeee;
    //头像直径
    private static int AVATAR_DIAMETER;
    //头像内边距
    private static int AVATAR_PADDING;
    //头像和文字的间距
    private static int TEXT_IMG_OFFSET;
    //文字左边间距
    private static int TEXT_LEFT_PADDING;
    //文字右边间距
    private static int TEXT_RIGHT_PADDING;
    //文字大小
    private static int TEXT_SIZE;
    //文字背景弧度
    private static int TEXT_BG_RADIUS;

    /**
     * Each size is DimensionUtil.dp2pxInt of a fixed dp count, and building another instance
     * rewrites the shared statics.
     */
    public MyCacheStuffer(Context context) {
        AVATAR_DIAMETER = DimensionUtil.dp2pxInt(32);
        AVATAR_PADDING = DimensionUtil.dp2pxInt(1);
        TEXT_IMG_OFFSET = DimensionUtil.dp2pxInt(8);
        TEXT_LEFT_PADDING = DimensionUtil.dp2pxInt(7);
        TEXT_RIGHT_PADDING = DimensionUtil.dp2pxInt(7);
        TEXT_SIZE = DimensionUtil.dp2pxInt(10);
        TEXT_BG_RADIUS = DimensionUtil.dp2pxInt(10);
    }
    /**
     * 测量弹幕的宽高
     */
    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        // A null tag returns early and leaves paintWidth and paintHeight untouched.
        HashMap tag = (HashMap)danmaku.tag;
        if (tag == null) return;
        String text = (String)tag.get("content");
        paint.setTextSize(TEXT_SIZE);

        //这里可以对弹幕的宽高进行设置
        danmaku.paintWidth = AVATAR_DIAMETER + AVATAR_PADDING*2 + TEXT_LEFT_PADDING + TEXT_RIGHT_PADDING + paint.measureText(text) + (AVATAR_DIAMETER / 2) + TEXT_IMG_OFFSET;
        danmaku.paintHeight = AVATAR_DIAMETER + AVATAR_PADDING*2;
    }

    /**
     * 绘制弹幕，背景及自定义内容
     * @param danmaku 弹幕对象
     * @param left 左侧位置
     * @param top 顶部位置
     */
    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, boolean fromWorkerThread, AndroidDisplayer.DisplayerConfig displayer) {
        HashMap tag = (HashMap)danmaku.tag;
        if (tag == null) return;
        String text = (String)tag.get("content");
        Bitmap bmp = (Bitmap) tag.get("bitmap");
        // One Paint is reused for every shape below, so each draw takes the colour set last, and
        // anti-aliasing, once set, applies to all of them.
        Paint paint = new Paint();
        paint.setTextSize(TEXT_SIZE);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        //绘制背景
        paint.setColor(TEXT_BG_COLOR);
        //抗锯齿
        paint.setAntiAlias(true);
        // The strip starts TEXT_IMG_OFFSET past the avatar diameter and spans roughly the middle
        // half of the avatar height, so it sits vertically centred beside the picture; its right
        // edge uses the text's bound width.
        RectF rect = new RectF(
                left + AVATAR_DIAMETER + TEXT_IMG_OFFSET,  //left
                top + AVATAR_DIAMETER/4 - DimensionUtil.dp2px(4),  //top
                left + AVATAR_DIAMETER + AVATAR_PADDING*2 + TEXT_LEFT_PADDING + bounds.width() + TEXT_RIGHT_PADDING + (AVATAR_DIAMETER / 2) + TEXT_IMG_OFFSET,   //right
                top + AVATAR_DIAMETER*3/4 + DimensionUtil.dp2px(2) //bottom
        );
        canvas.drawRoundRect(rect, TEXT_BG_RADIUS, TEXT_BG_RADIUS, paint);

        // The white circle is drawn before the bitmap so it lies behind it, and its radius reaches
        // out to include the padding.
        paint.setColor(0xffffffff);
        canvas.drawCircle(left + AVATAR_DIAMETER / 2 + AVATAR_PADDING, top + AVATAR_DIAMETER / 2 + AVATAR_PADDING, AVATAR_DIAMETER / 2 + AVATAR_PADDING, paint);
        RectF rectF = new RectF(left + AVATAR_PADDING, top + AVATAR_PADDING, left + AVATAR_DIAMETER + AVATAR_PADDING, top + AVATAR_DIAMETER + AVATAR_PADDING);
        // 对Bitmap进行放缩处理
        canvas.drawBitmap(bmp, null, rectF, paint);
        paint.setColor(TEXT_COLOR);
        // Text starts 2*AVATAR_PADDING + TEXT_LEFT_PADDING right of the strip's left edge, with
        // its baseline just below the avatar's vertical centre.
        canvas.drawText(text, left + AVATAR_DIAMETER + AVATAR_PADDING*2 + TEXT_LEFT_PADDING + TEXT_IMG_OFFSET, top + AVATAR_PADDING + AVATAR_DIAMETER / 2 + DimensionUtil.dp2px(1), paint);
    }

    /**
     * This class holds no cache, so there is nothing to clear.
     */
    @Override
    public void clearCaches() {
    }
}
