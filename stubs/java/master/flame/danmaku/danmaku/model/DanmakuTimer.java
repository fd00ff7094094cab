// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster), written from the app's calls.
package master.flame.danmaku.danmaku.model;

/**
 * Time on the danmaku timeline, in milliseconds since start().
 */
public class DanmakuTimer {
    public long currMillisecond;
}
