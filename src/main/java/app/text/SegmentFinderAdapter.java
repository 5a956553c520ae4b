/*
 * Adapts a b_2 to the platform SegmentFinder. Each of the four boundary queries is forwarded
 * unchanged: nextEnd to o, nextStart to g, previousEnd to h and previousStart to n. The results
 * and any sentinel values are therefore whatever b_2 returns.
 */
package app.text;

import android.text.SegmentFinder;

public final class SegmentFinderAdapter extends SegmentFinder {
    public final androidx.room.b_2 boundaries;

    public SegmentFinderAdapter(androidx.room.b_2 boundaries) {
        this.boundaries = boundaries;
    }

    @Override // android.text.SegmentFinder
    public final int nextEndBoundary(int i) {
        return this.boundaries.o(i);
    }

    @Override // android.text.SegmentFinder
    public final int nextStartBoundary(int i) {
        return this.boundaries.g(i);
    }

    @Override // android.text.SegmentFinder
    public final int previousEndBoundary(int i) {
        return this.boundaries.h(i);
    }

    @Override // android.text.SegmentFinder
    public final int previousStartBoundary(int i) {
        return this.boundaries.n(i);
    }
}
