/*
 * Looks up the four views of a ReceiveAchievementDialog by id and assigns them to its fields,
 * failing if any is missing or has the wrong type; unbind nulls them and throws if called again.
 */
package com.symevik.shutiao.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;

public class ReceiveAchievementDialog_ViewBinding<T extends com.symevik.shutiao.dialog.ReceiveAchievementDialog> implements
        Unbinder {
    protected T target;

    @UiThread
    public ReceiveAchievementDialog_ViewBinding(T target, View source) {
        this.target = target;

        // Lookups run eagerly in the constructor, so the layout must contain all four ids.
        target.mAchievementImg = Utils.findRequiredViewAsType(source, R.id.achievement_img, "field 'mAchievementImg'",
                SimpleDraweeView.class);
        target.mDescText = Utils.findRequiredViewAsType(source, R.id.desc_text, "field 'mDescText'", TextView.class);
        target.mPointText = Utils.findRequiredViewAsType(source, R.id.point_text, "field 'mPointText'", TextView.class);
        target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'mConfirmBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.mAchievementImg = null;
        target.mDescText = null;
        target.mPointText = null;
        target.mConfirmBtn = null;

        // Clearing target makes a repeated unbind hit the check above.
        this.target = null;
    }
}
