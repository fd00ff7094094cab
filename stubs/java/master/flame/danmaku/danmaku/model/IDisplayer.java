// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster), written from the app's calls.
package master.flame.danmaku.danmaku.model;

/**
 * The surface danmakus are shown on.
 */
public interface IDisplayer {
    int DANMAKU_STYLE_STROKEN = 2;

    float getDensity();
}
