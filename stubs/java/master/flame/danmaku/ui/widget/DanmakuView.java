// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster), written from the app's calls.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Iterator;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Danmaku view without a renderer: it keeps the danmakus added to it, runs the timeline clock
 * (start, pause, resume) and the shown/hidden state, and draws nothing. Danmakus may be added from
 * any thread.
 */
public class DanmakuView extends View {

    private final Danmakus danmakus = new Danmakus();
    private final DanmakuTimer timer = new DanmakuTimer();
    private final TextPaint paint = new TextPaint();
    private DrawHandler.Callback callback;
    private DanmakuContext config;
    private boolean started;
    private boolean paused;
    private long baseUptime;
    private volatile boolean danmakuVisible = true;
    private boolean showFps;
    private boolean drawingCacheEnabled;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /**
     * Takes the parser's danmakus and the settings, then tells the callback prepared() on the main
     * thread.
     */
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        final float density = getResources().getDisplayMetrics().density;
        parser.setDisplayer(new IDisplayer() {
            @Override
            public float getDensity() {
                return density;
            }
        });
        IDanmakus initial = parser.getDanmakus();
        if (initial != null) {
            for (BaseDanmaku item : initial.getCollection()) {
                addDanmaku(item);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    /**
     * Only stores the flag; since this view draws nothing, no frame rate ever shows, unlike the
     * library's view, which draws it when this is true.
     */
    public void showFPS(boolean show) {
        showFps = show;
    }

    /**
     * Only stores the flag; no drawing cache is built here.
     */
    public void enableDanmakuDrawingCache(boolean enable) {
        drawingCacheEnabled = enable;
    }

    public synchronized void start() {
        started = true;
        paused = false;
        timer.currMillisecond = 0;
        baseUptime = SystemClock.uptimeMillis();
    }

    public synchronized void pause() {
        if (started && !paused) {
            timer.currMillisecond = SystemClock.uptimeMillis() - baseUptime;
            paused = true;
        }
    }

    public synchronized void resume() {
        if (started && paused) {
            baseUptime = SystemClock.uptimeMillis() - timer.currMillisecond;
            paused = false;
        }
    }

    public void show() {
        danmakuVisible = true;
    }

    public void hide() {
        danmakuVisible = false;
    }

    /**
     * Stops the clock and drops every danmaku.
     */
    public synchronized void release() {
        removeAllDanmakus(true);
        started = false;
        paused = false;
        timer.currMillisecond = 0;
        callback = null;
    }

    /**
     * The argument is ignored and every danmaku is dropped either way, whereas the library leaves
     * those already on screen in place when it is false.
     */
    public synchronized void removeAllDanmakus(boolean isClearDanmakusOnScreen) {
        Iterator<BaseDanmaku> it = danmakus.getCollection().iterator();
        while (it.hasNext()) {
            releaseResource(it.next());
            it.remove();
        }
    }

    public synchronized void removeAllLiveDanmakus() {
        Iterator<BaseDanmaku> it = danmakus.getCollection().iterator();
        while (it.hasNext()) {
            BaseDanmaku item = it.next();
            if (item.isLive) {
                releaseResource(item);
                it.remove();
            }
        }
    }

    public synchronized void addDanmaku(BaseDanmaku item) {
        if (config != null && config.mCacheStuffer != null) {
            config.mCacheStuffer.measure(item, paint, false);
        }
        if (config != null && config.mCacheStufferProxy != null) {
            config.mCacheStufferProxy.prepareDrawing(item, false);
        }
        danmakus.addItem(item);
    }

    /**
     * Milliseconds on the timeline since start(), not counting pauses; 0 before start().
     */
    public synchronized long getCurrentTime() {
        if (started && !paused) {
            timer.currMillisecond = SystemClock.uptimeMillis() - baseUptime;
        }
        return started ? timer.currMillisecond : 0;
    }

    private void releaseResource(BaseDanmaku item) {
        if (config != null && config.mCacheStufferProxy != null) {
            config.mCacheStufferProxy.releaseResource(item);
        }
    }
}
