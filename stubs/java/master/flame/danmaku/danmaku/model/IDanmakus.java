// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster), written from the app's calls.
package master.flame.danmaku.danmaku.model;

import java.util.Collection;

/**
 * A set of danmakus.
 */
public interface IDanmakus {
    boolean addItem(BaseDanmaku item);

    void clear();

    int size();

    Collection<BaseDanmaku> getCollection();
}
