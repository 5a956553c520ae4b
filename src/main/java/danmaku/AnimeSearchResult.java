/*
 * An immutable record of one anime search entry, with a numeric anime id, title, episode count,
 * rating, favourite flag and several optional descriptive strings. Equality is by value over all
 * eleven fields. hashCode mixes the same fields in the same order, so equal instances hash alike,
 * and toString prints every field in constructor order.
 */
package danmaku;

import kotlin.jvm.internal.Intrinsics;


/**
 * One anime search hit. bangumiId, type, typeDescription, imageUrl, startDate and source may be
 * null: hashCode counts a null as 0, and equals compares them through Intrinsics.areEqual.
 */
public final class AnimeSearchResult {
    public final long animeId;
    public final String animeTitle;
    public final String bangumiId;
    public final int episodeCount;
    public final boolean isFavorited;
    public final String source;
    public final String startDate;
    public final float rating;
    public final String imageUrl;
    public final String type;
    public final String typeDescription;

    /**
     * The parameter order differs from the field declaration order. equals, hashCode and toString
     * all follow this constructor order, and callers must too, since several adjacent parameters
     * share the type String.
     */
    public AnimeSearchResult(long animeId, String bangumiId, String animeTitle, String type, String typeDescription, String imageUrl, String startDate, int episodeCount, float rating, boolean isFavorited, String source) {
        this.animeId = animeId;
        this.bangumiId = bangumiId;
        this.animeTitle = animeTitle;
        this.type = type;
        this.typeDescription = typeDescription;
        this.imageUrl = imageUrl;
        this.startDate = startDate;
        this.episodeCount = episodeCount;
        this.rating = rating;
        this.isFavorited = isFavorited;
        this.source = source;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimeSearchResult)) {
            return false;
        }
        AnimeSearchResult animeSearchResult = (AnimeSearchResult) obj;
        // The cheap primitive animeId check runs first and short-circuits before any string
        // comparison. rating goes through Float.compare, so two NaN ratings are equal and 0.0f
        // differs from -0.0f.
        return this.animeId == animeSearchResult.animeId && Intrinsics.areEqual(this.bangumiId, animeSearchResult.bangumiId) && Intrinsics.areEqual(this.animeTitle, animeSearchResult.animeTitle) && Intrinsics.areEqual(this.type, animeSearchResult.type) && Intrinsics.areEqual(this.typeDescription, animeSearchResult.typeDescription) && Intrinsics.areEqual(this.imageUrl, animeSearchResult.imageUrl) && Intrinsics.areEqual(this.startDate, animeSearchResult.startDate) && this.episodeCount == animeSearchResult.episodeCount && Float.compare(this.rating, animeSearchResult.rating) == 0 && this.isFavorited == animeSearchResult.isFavorited && Intrinsics.areEqual(this.source, animeSearchResult.source);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Each step is h = (h + fieldHash) * 31, starting from Long.hashCode(animeId). For
        // example, with animeId 1 (hash 1) and a null bangumiId, the running value is (31 + 0) *
        // 31 = 961 before the animeTitle hash is added.
        int result = Long.hashCode(this.animeId) * 31;
        String bangumiId = this.bangumiId;
        // animeTitle is hashed with no null check, so unlike the optional strings it must be
        // non-null for hashing.
        int withTitle = ((result + (bangumiId == null ? 0 : bangumiId.hashCode())) * 31 + this.animeTitle.hashCode()) * 31;
        String type = this.type;
        int withType = (withTitle + (type == null ? 0 : type.hashCode())) * 31;
        String typeDescription = this.typeDescription;
        int withDescription = (withType + (typeDescription == null ? 0 : typeDescription.hashCode())) * 31;
        String imageUrl = this.imageUrl;
        int withImage = (withDescription + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        String startDate = this.startDate;
        int withCount = ((withImage + (startDate == null ? 0 : startDate.hashCode())) * 31 + Integer.hashCode(this.episodeCount)) * 31;
        boolean isFavorited = this.isFavorited;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the favourite flag always
        // changes the hash.
        int withFlags = ((withCount + Float.hashCode(this.rating)) * 31 + Boolean.hashCode(isFavorited)) * 31;
        String source = this.source;
        return withFlags + (source != null ? source.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("AnimeSearchResult(animeId=").append(this.animeId).append(", bangumiId=").append(this.bangumiId);
        builder.append(", animeTitle=").append(this.animeTitle).append(", type=").append(this.type);
        builder.append(", typeDescription=").append(this.typeDescription).append(", imageUrl=").append(this.imageUrl);
        return builder.append(", startDate=").append(this.startDate).append(", episodeCount=")
                .append(this.episodeCount).append(", rating=").append(this.rating).append(", isFavorited=")
                .append(this.isFavorited).append(", source=").append(this.source).append(")").toString();
    }
}
