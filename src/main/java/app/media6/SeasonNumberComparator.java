package app.media6;

import com.garretec.tv.data.database.entity.MediaEntity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Kind 0 orders episodes by season number, using [defaultValue] for a missing season; any other
 * kind orders numbers equal to [defaultValue] first.
 */
public final class SeasonNumberComparator implements Comparator {

    public final int kind;

    public final int defaultValue;

    /**
     * Takes defaultValue before kind, the reverse of the field order; dedupeEpisodes passes
     * (fallback season, 0).
     */
    public SeasonNumberComparator(final int defaultValue, final int kind) {
        this.kind = kind;
        this.defaultValue = defaultValue;
    }

    @Override
    public final int compare(final Object value1, final Object value2) {
        switch (this.kind) {
            case 0:
                Integer season1 = ((MediaEntity) value1).getSeasonNumber();
                int defaultValue = this.defaultValue;
                // A missing season compares as defaultValue, e.g. with default 1 a null season
                // ties with season 1 and precedes season 2.
                Integer season1Value = (season1 == null ? Integer.valueOf(defaultValue) : season1);
                Integer season2 = ((MediaEntity) value2).getSeasonNumber();
                return ComparisonsKt.compareValues(season1Value, (season2 == null ? Integer.valueOf(defaultValue) : season2));
            default:
                int policy = ((Number) value1).intValue();
                int defaultValue2 = this.defaultValue;
                // Each number maps to 0 when it equals the default and to 1 otherwise; with
                // default 3, a stable sort turns 5, 3, 1 into 3, 5, 1.
                int policy1 = (policy == defaultValue2 ? 0 : 1);
                int policy2 = (((Number) value2).intValue() == defaultValue2 ? 0 : 1);
                return ComparisonsKt.compareValues(policy1, policy2);
        }
    }
}
