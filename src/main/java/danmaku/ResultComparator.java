package danmaku;

import java.util.Comparator;

/**
 * Orders DanmakuItem objects by their timeMs values.
 */
public final class ResultComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return og.a_2.S(((DanmakuItem) first).timeMs, ((DanmakuItem) second).timeMs);
    }
}
