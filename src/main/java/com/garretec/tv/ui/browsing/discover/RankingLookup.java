/*
 * Linear search of DiscoverRanking.getEntries for the first ranking whose id equals the argument,
 * returning null if none match. Intrinsics.areEqual is null-safe, so a null argument never throws.
 */
package com.garretec.tv.ui.browsing.discover;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class RankingLookup {
    public static DiscoverRanking findRankingById(String str) {
        Object obj;
        Iterator<DiscoverRanking> it = DiscoverRanking.getEntries().iterator();
        while (true) {
            // Resetting obj to null on each pass means that running out of entries returns null.
            obj = null;
            if (it.hasNext()) {
                Object next = it.next();
                if (Intrinsics.areEqual(((DiscoverRanking) next).getId(), str)) {
                    obj = next;
                    break;
                }
            } else {
                break;
            }
        }
        return (DiscoverRanking) obj;
    }
}
