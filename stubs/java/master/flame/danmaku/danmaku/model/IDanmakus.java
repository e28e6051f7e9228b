// Stand-in for DanmakuFlameMaster's IDanmakus: a set of danmakus.
package master.flame.danmaku.danmaku.model;

import java.util.Collection;

public interface IDanmakus {
    /** The last one added, or null when empty. */
    BaseDanmaku last();

    Collection<BaseDanmaku> getCollection();
}
