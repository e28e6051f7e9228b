// Stand-in for DanmakuFlameMaster's IDanmakuView: the view's click listener.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.IDanmakus;

public interface IDanmakuView {

    interface OnDanmakuClickListener {
        /** danmakus holds the danmaku under the touch. */
        boolean onDanmakuClick(IDanmakus danmakus);

        boolean onDanmakuLongClick(IDanmakus danmakus);

        /** A touch that hit no danmaku. */
        boolean onViewClick(IDanmakuView view);
    }
}
