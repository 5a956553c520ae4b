package com.garretec.tv.ui.browsing.discover;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class DiscoverRankingLookup {
    /**
     * Returns the first entry that Intrinsics.areEqual pairs with id, or null when no entry matches.
     */
    public static DiscoverRanking findById(String id) {
        Iterator<DiscoverRanking> it = DiscoverRanking.getEntries().iterator();
        Object obj = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            DiscoverRanking item = it.next();
            DiscoverRanking ranking = item;
            if (Intrinsics.areEqual(ranking.getId(), id)) {
                obj = item;
                break;
            }
        }
        return (DiscoverRanking) obj;
    }
}
