// Stand-in for DanmakuFlameMaster's DanmakuContext: the cache stuffer that draws and the factory of danmakus.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuContext {
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();
    private BaseCacheStuffer cacheStuffer;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer cacheStuffer, BaseCacheStuffer.Proxy proxy) {
        this.cacheStuffer = cacheStuffer;
        return this;
    }

    public BaseCacheStuffer getCacheStuffer() {
        return cacheStuffer;
    }

    public static class DanmakuFactory {
        /** A new danmaku of the type, or null for a type the stand-in does not scroll. */
        public BaseDanmaku createDanmaku(int type) {
            return type == BaseDanmaku.TYPE_SCROLL_RL ? new BaseDanmaku() : null;
        }
    }
}
