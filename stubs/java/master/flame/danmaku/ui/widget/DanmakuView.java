// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster): a plain view that keeps its danmaku and draws them as rows.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public class DanmakuView extends View {
    private final List<BaseDanmaku> danmakus = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean prepared;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void prepare(DanmakuContext context) {
        paint.setTextSize(context.textSize);
        paint.setColor(context.textColor);
        prepared = true;
        invalidate();
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        danmakus.add(danmaku);
        invalidate();
    }

    public void removeAllDanmakus(boolean isClearDanmakusOnScreen) {
        danmakus.clear();
        invalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }

    /** The rows stand still, so there is nothing to stop. */
    public void pause() {
    }

    public void resume() {
        invalidate();
    }

    public void release() {
        prepared = false;
        danmakus.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!prepared) return;
        float line = paint.getTextSize() * 1.5f;
        for (int i = 0; i < danmakus.size() && (i + 1) * line <= getHeight(); i++) {
            canvas.drawText(danmakus.get(i).text.toString(), 0, (i + 1) * line, paint);
        }
    }
}
