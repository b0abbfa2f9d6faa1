// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster): one danmaku line.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public CharSequence text;
    /** when it shows, in ms of the video */
    public long time;

    public BaseDanmaku(CharSequence text, long time) {
        this.text = text;
        this.time = time;
    }
}
