/*
 * Holds one media item's sort inputs: an id and a title, which must be non-null because hashCode
 * dereferences them, plus a nullable year, rating and two added timestamps. Equality is over all
 * six fields.
 */
package sorting;


import kotlin.jvm.internal.Intrinsics;
/**
 * Per-item sort keys: id, title and the optional year, rating and added timestamps.
 */
public final class MediaSortValues {
    /**
     * The final tie-breaker in SortComparator, compared in plain String order.
     */
    public final String mediaId;
    public final String title;
    public final Integer year;
    public final Double rating;
    public final Long firstAddedAt;
    /**
     * The last-added sort uses this and falls back to firstAddedAt when it is null.
     */
    public final Long lastAddedAt;

    public MediaSortValues(
            String id,
            String title,
            Integer year,
            Double rating,
            Long firstAddedAt,
            Long lastAddedAt
    ) {
        this.mediaId = id;
        this.title = title;
        this.year = year;
        this.rating = rating;
        this.firstAddedAt = firstAddedAt;
        this.lastAddedAt = lastAddedAt;
    }

    public boolean equals(Object obj) {
        MediaSortValues mediaSortValues;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaSortValues)) {
            return false;
        }
        mediaSortValues = (MediaSortValues) obj;
        return Intrinsics.areEqual(this.mediaId, mediaSortValues.mediaId) && Intrinsics.areEqual(this.title, mediaSortValues.title) && Intrinsics.areEqual(this.year, mediaSortValues.year) && Intrinsics.areEqual(this.rating, mediaSortValues.rating) && Intrinsics.areEqual(this.firstAddedAt, mediaSortValues.firstAddedAt) && Intrinsics.areEqual(this.lastAddedAt, mediaSortValues.lastAddedAt);
    }

    public int hashCode() {
        // A null mediaId or title makes this throw, although equals accepts them.
        int result = mediaId.hashCode() * 31;
        result = (result + title.hashCode()) * 31;
        result = result + (year == null ? 0 : year.hashCode());
        result = result * 31 + (rating == null ? 0 : rating.hashCode());
        result = result * 31 + (firstAddedAt == null ? 0 : firstAddedAt.hashCode());
        return result * 31 + (lastAddedAt == null ? 0 : lastAddedAt.hashCode());
    }

    public String toString() {
        return new StringBuilder("MediaSortValues(id=").append(this.mediaId).append(", title=").append(this.title).append(", year=").append(this.year)
                .append(", rating=").append(this.rating).append(", firstAddedAt=").append(this.firstAddedAt)
                .append(", lastAddedAt=").append(this.lastAddedAt).append(")").toString();
    }
}
