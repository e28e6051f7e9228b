// Stand-in for DanmakuFlameMaster's BaseDanmaku: one right-to-left scrolling item, sized by the cache stuffer.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    /** Free for the app: what its cache stuffer draws. */
    public Object tag;
    public CharSequence text;
    public float paintWidth;
    public float paintHeight;
    private long time;

    /** When it enters, on the view's clock (DanmakuView.getCurrentTime). */
    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
