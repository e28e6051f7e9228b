// Stand-in for DanmakuFlameMaster's AndroidDisplayer: only the config type that BaseCacheStuffer.drawDanmaku names.
package master.flame.danmaku.danmaku.model.android;

public class AndroidDisplayer {

    public static class DisplayerConfig {
    }
}
