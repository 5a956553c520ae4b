/*
 * Orders DanmakuItem objects by ascending timeMs; any other type fails the cast.
 */
package danmaku;

import java.util.Comparator;

public final class ResultComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return Long.compare(((DanmakuItem) first).timeMs, ((DanmakuItem) second).timeMs);
    }
}
