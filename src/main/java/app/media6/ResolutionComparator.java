/*
 * Orders items best first, choosing its rule by kind: kind 0 compares MediaEntity files by
 * EpisodeVersionsKt.scoreQuality, and any other kind compares MediaVersion video badge ranks. Both
 * branches hand the second item first to Integer.compare, which is what makes the order
 * descending.
 */
package app.media6;

import com.garretec.tv.data.database.entity.MediaEntity;

import java.util.Comparator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0: higher quality score first. Any other kind: versions with the higher video badge
 * resolution (4K/2160P, 1080P, 720P) first.
 */
public final class ResolutionComparator implements Comparator {

    public final int kind;

    public ResolutionComparator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(final Object first, final Object second) {
        switch (this.kind) {
            case 0:
                // E.g. scores 45 for first and 20 for second give Integer.compare(20, 45) < 0, so
                // the 45-point file sorts ahead.
                return Integer.compare(
                    EpisodeVersionsKt.scoreQuality((MediaEntity) second),
                    EpisodeVersionsKt.scoreQuality((MediaEntity) first)
                );
            // Values are cast without checks: kind 0 must only see MediaEntity values and the
            // other kinds only MediaVersion values.
            default:
                String secondBadge = ((MediaVersion) second).videoBadge;
                String secondUpper;
                if (secondBadge != null) {
                    // Upper-casing with Locale.ROOT lets badges such as "4k" or "1080p" match the
                    // cases below.
                    secondUpper = secondBadge.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(secondUpper, "toUpperCase(...)");
                } else {
                    secondUpper = null;
                }

                // Only the order of the ranks 4, 2, 1 and 0 matters; an unlisted badge or a null
                // badge ranks 0, below 720P.
                int secondRank = 0;
                if (secondUpper != null) {
                    switch (secondUpper) {
                        case "4K":
                        case "2160P":
                            secondRank = 4;
                            break;
                        case "1080P":
                            secondRank = 2;
                            break;
                        case "720P":
                            secondRank = 1;
                            break;
                        default:
                            break;
                    }
                }

                String firstBadge = ((MediaVersion) first).videoBadge;
                String firstUpper;
                if (firstBadge != null) {
                    firstUpper = firstBadge.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(firstUpper, "toUpperCase(...)");
                } else {
                    firstUpper = null;
                }

                int firstRank = 0;
                if (firstUpper != null) {
                    switch (firstUpper) {
                        case "4K":
                        case "2160P":
                            firstRank = 4;
                            break;
                        case "1080P":
                            firstRank = 2;
                            break;
                        case "720P":
                            firstRank = 1;
                            break;
                        default:
                            break;
                    }
                }

                // Equal ranks return 0, e.g. "4K" against "2160p", so a stable sort keeps their
                // input order.
                return Integer.compare(secondRank, firstRank);
        }
    }
}
