// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster): the look shared by danmaku views.
package master.flame.danmaku.danmaku.model.android;

public class DanmakuContext {
    /** in px */
    public float textSize = 36;
    public int textColor = 0xFFFFFFFF;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }
}
