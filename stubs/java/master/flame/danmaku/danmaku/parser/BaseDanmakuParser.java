// Stand-in for DanmakuFlameMaster's BaseDanmakuParser: the source of a view's recorded danmakus.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

public abstract class BaseDanmakuParser {

    protected abstract IDanmakus parse();
}
