// Stand-in for DanmakuFlameMaster's DanmakuTimer: a type that DrawHandler.Callback names.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
}
