// Stand-in for TUIKit's emoji manager: a small set of emoji codes, each pictured by a plain coloured disc,
// and text display that draws each code found in a text as its picture.
package com.tencent.qcloud.uikit.common.component.face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FaceManager {
    private static final String[] FILTERS = {"[微笑]", "[大笑]", "[害羞]", "[流泪]", "[生气]", "[惊讶]",
            "[得意]", "[再见]", "[点赞]", "[鼓掌]", "[爱心]", "[加油]"};
    private static List<Emoji> emojis;

    public static synchronized List<Emoji> getEmojiList() {
        if (emojis == null) {
            emojis = new ArrayList<>();
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            for (int i = 0; i < FILTERS.length; i++) {
                Bitmap icon = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
                paint.setColor(Color.HSVToColor(new float[]{360f * i / FILTERS.length, 0.7f, 0.95f}));
                new Canvas(icon).drawCircle(32, 32, 30, paint);
                emojis.add(new Emoji(FILTERS[i], icon));
            }
        }
        return emojis;
    }

    public static void handlerEmojiText(TextView textView, String content) {
        String text = content == null ? "" : content;
        SpannableString spannable = new SpannableString(text);
        int size = Math.round(textView.getTextSize());
        for (Emoji emoji : getEmojiList()) {
            for (int at = text.indexOf(emoji.getFilter()); at >= 0; at = text.indexOf(emoji.getFilter(), at + 1)) {
                BitmapDrawable drawable = new BitmapDrawable(textView.getResources(), emoji.getIcon());
                drawable.setBounds(0, 0, size, size);
                spannable.setSpan(new ImageSpan(drawable), at, at + emoji.getFilter().length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannable);
    }
}
