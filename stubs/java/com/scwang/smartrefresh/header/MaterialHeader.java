// Stand-in for SmartRefreshLayout's MaterialHeader: a thin bar shown at the top while refreshing.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.View;

public class MaterialHeader extends View {
    public MaterialHeader(Context context) {
        super(context);
        setBackgroundColor(0xFF2196F3);
    }
}
