// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster), written from the app's calls.
package master.flame.danmaku.danmaku.model.android;

import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Measures danmakus for drawing.
 */
public abstract class BaseCacheStuffer {

    /**
     * Told when a danmaku is about to be drawn and when its resources may be released.
     */
    public static abstract class Proxy {
        public abstract void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread);

        public abstract void releaseResource(BaseDanmaku danmaku);
    }

    public abstract void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread);
}
