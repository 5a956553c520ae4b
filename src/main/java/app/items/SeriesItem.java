/*
 * Holds one immutable series entry, with every value fixed at construction. The full constructor
 * rejects a null id, title or seriesKey and stores everything else as given. The mask constructor
 * first swaps selected arguments for null or for the source entity's added date, then delegates to
 * the full one. UnifiedItem getters expose the shared fields, while getEntity, getDateAdded and
 * getLastUpdated return the source entity and the two added-at times. equals, hashCode and
 * toString cover all 29 fields in declaration order, so two items are equal only when every field
 * matches.
 */
package app.items;

import android.net.Uri;

import com.garretec.tv.data.database.entity.MediaEntity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements UnifiedItem; all fields are public and final, so callers read them directly and no
 * method reassigns them after construction.
 */
public final class SeriesItem implements UnifiedItem {
    public final String id;
    public final String title;
    public final Uri thumbnailUri;
    public final String backdropPath;
    public final Integer backdropFocalX;
    public final Integer backdropFocalY;
    public final Uri mediaUri;
    /**
     * Stored as given; in this class only equals, hashCode and toString read it, while
     * isDocumentary also has a UnifiedItem getter.
     */
    public final boolean isPlayable;
    public final boolean isDocumentary;
    public final String mediaType;
    public final String sourceId;
    public final Integer year;
    public final String overview;
    /**
     * Boxed, so null is allowed, and equality compares values through Integer.equals rather than
     * identity.
     */
    public final Integer tmdbId;
    /**
     * Holds the caller's list reference itself, so a later change to that list changes what
     * equals, hashCode and toString see; may be null.
     */
    public final List<String> genres;
    /**
     * videoIdentity, audioIdentity and hdrIdentity, like logoPath, logoUrl, cover and
     * representativePath, have no getter in this class and are read only by equals, hashCode and
     * toString; any of them may be null.
     */
    public final String videoIdentity;
    public final String audioIdentity;
    public final String hdrIdentity;
    public final String logoPath;
    public final String logoUrl;
    /**
     * Checked non-null in the full constructor, which is why hashCode calls its hashCode directly.
     */
    public final String seriesKey;
    public final String cover;
    /**
     * Stored unchecked and independent of episodeCount.
     */
    public final boolean isSeries;
    /**
     * Any int is stored unchecked, including zero and negative values.
     */
    public final int episodeCount;
    public final String representativePath;
    /**
     * May be null; the mask constructor reads its getDateAdded() for the added-at defaults, and
     * with a null entity those defaults become null.
     */
    public final MediaEntity sourceEntity;
    /**
     * Null when the mask constructor ran with bit 67108864 set; otherwise the caller's value,
     * unchecked.
     */
    public final String seriesName;
    /**
     * Returned by getDateAdded, as lastAddedAt below is by getLastUpdated; both are boxed Longs
     * and may be null.
     */
    public final Long firstAddedAt;
    public final Long lastAddedAt;

    // Bits of defaultsMask select defaults: focal points and series name become null, added-at times fall back to the entity's date.
    public SeriesItem(String id, String title, Uri thumbnailUri, String backdropPath, Integer backdropFocalX, Integer backdropFocalY, Uri mediaUri, boolean isPlayable, boolean isDocumentary, String mediaType, String sourceId, Integer year, String overview, Integer tmdbId, List genres, String videoIdentity, String audioIdentity, String hdrIdentity, String logoPath, String logoUrl, String seriesKey, String cover, boolean isSeries, int episodeCount, String representativePath, MediaEntity sourceEntity, String seriesName, Long firstAddedAt, Long lastAddedAt, int defaultsMask) {
        // Example: with defaultsMask 134217728 and an entity whose getDateAdded() is 500,
        // firstAddedAt becomes 500L whatever was passed, and with a null entity it becomes null.
        // With defaultsMask 0 every argument passes through unchanged, and bits other than 16, 32,
        // 67108864, 134217728 and 268435456 have no effect.
        this(id, title, thumbnailUri, backdropPath, (defaultsMask & 16) != 0 ? null : backdropFocalX, (defaultsMask & 32) != 0 ? null : backdropFocalY, mediaUri, isPlayable, isDocumentary, mediaType, sourceId, year, overview, tmdbId, genres, videoIdentity, audioIdentity, hdrIdentity, logoPath, logoUrl, seriesKey, cover, isSeries, episodeCount, representativePath, sourceEntity, (defaultsMask & 67108864) != 0 ? null : seriesName, (defaultsMask & 134217728) != 0 ? sourceEntity != null ? Long.valueOf(sourceEntity.getDateAdded()) : null : firstAddedAt, (defaultsMask & 268435456) != 0 ? sourceEntity != null ? Long.valueOf(sourceEntity.getDateAdded()) : null : lastAddedAt);
    }

    /**
     * id, title and seriesKey are handed to Intrinsics.checkNotNullParameter before any field is set; no other argument is
     * inspected, and the rest are stored exactly as given.
     */
    public SeriesItem(String id, String title, Uri thumbnailUri, String backdropPath, Integer backdropFocalX, Integer backdropFocalY, Uri mediaUri, boolean isPlayable, boolean isDocumentary, String mediaType, String sourceId, Integer year, String overview, Integer tmdbId, List genres, String videoIdentity, String audioIdentity, String hdrIdentity, String logoPath, String logoUrl, String seriesKey, String cover, boolean isSeries, int episodeCount, String representativePath, MediaEntity sourceEntity, String seriesName, Long firstAddedAt, Long lastAddedAt) {
        // Each check throws, naming the parameter, when its argument is null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(seriesKey, "seriesKey");
        this.id = id;
        this.title = title;
        this.thumbnailUri = thumbnailUri;
        this.backdropPath = backdropPath;
        this.backdropFocalX = backdropFocalX;
        this.backdropFocalY = backdropFocalY;
        this.mediaUri = mediaUri;
        this.isPlayable = isPlayable;
        this.isDocumentary = isDocumentary;
        this.mediaType = mediaType;
        this.sourceId = sourceId;
        this.year = year;
        this.overview = overview;
        this.tmdbId = tmdbId;
        this.genres = genres;
        this.videoIdentity = videoIdentity;
        this.audioIdentity = audioIdentity;
        this.hdrIdentity = hdrIdentity;
        this.logoPath = logoPath;
        this.logoUrl = logoUrl;
        this.seriesKey = seriesKey;
        this.cover = cover;
        this.isSeries = isSeries;
        this.episodeCount = episodeCount;
        this.representativePath = representativePath;
        this.sourceEntity = sourceEntity;
        this.seriesName = seriesName;
        this.firstAddedAt = firstAddedAt;
        this.lastAddedAt = lastAddedAt;
    }

    @Override // app.items.UnifiedItem
    public String getId() {
        return this.id;
    }

    @Override // app.items.UnifiedItem
    public String getTitle() {
        return this.title;
    }

    @Override // app.items.UnifiedItem
    public Uri getThumbnailUri() {
        return this.thumbnailUri;
    }

    @Override // app.items.UnifiedItem
    public String getBackdropPath() {
        return this.backdropPath;
    }

    @Override // app.items.UnifiedItem
    public Integer getBackdropFocalX() {
        // Null when the defaults constructor ran with bit 16 set; backdropFocalY likewise for bit 32.
        return this.backdropFocalX;
    }

    @Override // app.items.UnifiedItem
    public Integer getBackdropFocalY() {
        return this.backdropFocalY;
    }

    @Override // app.items.UnifiedItem
    public boolean isDocumentary() {
        return this.isDocumentary;
    }

    @Override // app.items.UnifiedItem
    public String getOverview() {
        return this.overview;
    }

    @Override // app.items.UnifiedItem
    public Integer getYear() {
        return this.year;
    }

    @Override // app.items.UnifiedItem
    public Integer getTmdbId() {
        return this.tmdbId;
    }

    @Override // app.items.UnifiedItem
    public String getSourceId() {
        return this.sourceId;
    }

    @Override // app.items.UnifiedItem
    public String getMediaType() {
        // Stored unchecked and may be null.
        return this.mediaType;
    }

    public boolean equals(Object other) {
        // The same instance is equal without comparing any field.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof SeriesItem)) {
            return false;
        }
        SeriesItem seriesItem = (SeriesItem) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so genres compares through List.equals and sourceEntity through
        // MediaEntity.equals, while the booleans and episodeCount compare with ==. The && chain
        // stops at the first mismatch.
        return Intrinsics.areEqual(this.id, seriesItem.id) && Intrinsics.areEqual(this.title, seriesItem.title) && Intrinsics.areEqual(this.thumbnailUri, seriesItem.thumbnailUri) && Intrinsics.areEqual(this.backdropPath, seriesItem.backdropPath) && Intrinsics.areEqual(this.backdropFocalX, seriesItem.backdropFocalX) && Intrinsics.areEqual(this.backdropFocalY, seriesItem.backdropFocalY) && Intrinsics.areEqual(this.mediaUri, seriesItem.mediaUri) && this.isPlayable == seriesItem.isPlayable && this.isDocumentary == seriesItem.isDocumentary && Intrinsics.areEqual(this.mediaType, seriesItem.mediaType) && Intrinsics.areEqual(this.sourceId, seriesItem.sourceId) && Intrinsics.areEqual(this.year, seriesItem.year) && Intrinsics.areEqual(this.overview, seriesItem.overview) && Intrinsics.areEqual(this.tmdbId, seriesItem.tmdbId) && Intrinsics.areEqual(this.genres, seriesItem.genres) && Intrinsics.areEqual(this.videoIdentity, seriesItem.videoIdentity) && Intrinsics.areEqual(this.audioIdentity, seriesItem.audioIdentity) && Intrinsics.areEqual(this.hdrIdentity, seriesItem.hdrIdentity) && Intrinsics.areEqual(this.logoPath, seriesItem.logoPath) && Intrinsics.areEqual(this.logoUrl, seriesItem.logoUrl) && Intrinsics.areEqual(this.seriesKey, seriesItem.seriesKey) && Intrinsics.areEqual(this.cover, seriesItem.cover) && this.isSeries == seriesItem.isSeries && this.episodeCount == seriesItem.episodeCount && Intrinsics.areEqual(this.representativePath, seriesItem.representativePath) && Intrinsics.areEqual(this.sourceEntity, seriesItem.sourceEntity) && Intrinsics.areEqual(this.seriesName, seriesItem.seriesName) && Intrinsics.areEqual(this.firstAddedAt, seriesItem.firstAddedAt) && Intrinsics.areEqual(this.lastAddedAt, seriesItem.lastAddedAt);
    }

    public int hashCode() {
        // Accumulates with multiplier 31 in the same field order as equals; id and title are
        // hashed directly because the constructor guarantees them non-null. Example: id "a" (hash
        // 97) and title "b" (hash 98) give (97 * 31 + 98) * 31 = 96255 before thumbnailUri is
        // added.
        int result = (this.id.hashCode() * 31 + this.title.hashCode()) * 31;
        Uri thumbnailUri = this.thumbnailUri;
        // Each nullable field adds 0 when null, then the running total is multiplied by 31 for the
        // next field; int overflow wraps silently.
        result = (result + (thumbnailUri == null ? 0 : thumbnailUri.hashCode())) * 31;
        String backdropPath = this.backdropPath;
        result = (result + (backdropPath == null ? 0 : backdropPath.hashCode())) * 31;
        Integer backdropFocalX = this.backdropFocalX;
        result = (result + (backdropFocalX == null ? 0 : backdropFocalX.hashCode())) * 31;
        Integer backdropFocalY = this.backdropFocalY;
        result = (result + (backdropFocalY == null ? 0 : backdropFocalY.hashCode())) * 31;
        Uri mediaUri = this.mediaUri;
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = (((result + (mediaUri == null ? 0 : mediaUri.hashCode())) * 31 + Boolean.hashCode(this.isPlayable)) * 31 + Boolean.hashCode(this.isDocumentary)) * 31;
        String mediaType = this.mediaType;
        result = (result + (mediaType == null ? 0 : mediaType.hashCode())) * 31;
        String sourceId = this.sourceId;
        result = (result + (sourceId == null ? 0 : sourceId.hashCode())) * 31;
        Integer year = this.year;
        result = (result + (year == null ? 0 : year.hashCode())) * 31;
        String overview = this.overview;
        result = (result + (overview == null ? 0 : overview.hashCode())) * 31;
        Integer tmdbId = this.tmdbId;
        result = (result + (tmdbId == null ? 0 : tmdbId.hashCode())) * 31;
        List genres = this.genres;
        result = (result + (genres == null ? 0 : genres.hashCode())) * 31;
        String videoIdentity = this.videoIdentity;
        result = (result + (videoIdentity == null ? 0 : videoIdentity.hashCode())) * 31;
        String audioIdentity = this.audioIdentity;
        result = (result + (audioIdentity == null ? 0 : audioIdentity.hashCode())) * 31;
        String hdrIdentity = this.hdrIdentity;
        result = (result + (hdrIdentity == null ? 0 : hdrIdentity.hashCode())) * 31;
        String logoPath = this.logoPath;
        result = (result + (logoPath == null ? 0 : logoPath.hashCode())) * 31;
        String logoUrl = this.logoUrl;
        // seriesKey is dereferenced directly, relying on the constructor's non-null check.
        result = ((result + (logoUrl == null ? 0 : logoUrl.hashCode())) * 31 + this.seriesKey.hashCode()) * 31;
        String cover = this.cover;
        result = ((result + (cover == null ? 0 : cover.hashCode())) * 31 + Boolean.hashCode(this.isSeries)) * 31;
        // Integer.hashCode returns episodeCount itself, so the count enters the hash unchanged.
        result = (result + Integer.hashCode(this.episodeCount)) * 31;
        String representativePath = this.representativePath;
        result = (result + (representativePath == null ? 0 : representativePath.hashCode())) * 31;
        MediaEntity sourceEntity = this.sourceEntity;
        result = (result + (sourceEntity == null ? 0 : sourceEntity.hashCode())) * 31;
        String seriesName = this.seriesName;
        result = (result + (seriesName == null ? 0 : seriesName.hashCode())) * 31;
        Long firstAddedAt = this.firstAddedAt;
        result = (result + (firstAddedAt == null ? 0 : firstAddedAt.hashCode())) * 31;
        Long lastAddedAt = this.lastAddedAt;
        // The last field is added without a final multiply by 31.
        return result + (lastAddedAt != null ? lastAddedAt.hashCode() : 0);
    }

    /**
     * Builds "SeriesItem(id=..., title=..., ...)" listing every field in declaration order; nulls
     * print as "null", and genres and sourceEntity print through their own toString.
     */
    public String toString() {
        String id = this.id;
        String title = this.title;
        Uri thumbnailUri = this.thumbnailUri;
        String backdropPath = this.backdropPath;
        Integer backdropFocalX = this.backdropFocalX;
        Integer backdropFocalY = this.backdropFocalY;
        Uri mediaUri = this.mediaUri;
        boolean isPlayable = this.isPlayable;
        boolean isDocumentary = this.isDocumentary;
        String mediaType = this.mediaType;
        String sourceId = this.sourceId;
        Integer year = this.year;
        String overview = this.overview;
        Integer tmdbId = this.tmdbId;
        List genres = this.genres;
        String videoIdentity = this.videoIdentity;
        String audioIdentity = this.audioIdentity;
        String hdrIdentity = this.hdrIdentity;
        String logoPath = this.logoPath;
        String logoUrl = this.logoUrl;
        String seriesKey = this.seriesKey;
        String cover = this.cover;
        boolean isSeries = this.isSeries;
        int episodeCount = this.episodeCount;
        String representativePath = this.representativePath;
        MediaEntity sourceEntity = this.sourceEntity;
        String seriesName = this.seriesName;
        Long firstAddedAt = this.firstAddedAt;
        Long lastAddedAt = this.lastAddedAt;
        StringBuilder builder = new StringBuilder("SeriesItem(id=").append(id).append(", title=").append(title).append(", thumbnailUri=");
        builder.append(thumbnailUri);
        builder.append(", backdropPath=");
        builder.append(backdropPath);
        builder.append(", backdropFocalX=");
        builder.append(backdropFocalX);
        builder.append(", backdropFocalY=");
        builder.append(backdropFocalY);
        builder.append(", mediaUri=");
        builder.append(mediaUri);
        builder.append(", isPlayable=");
        builder.append(isPlayable);
        builder.append(", isDocumentary=");
        builder.append(isDocumentary);
        builder.append(", mediaType=");
        builder.append(mediaType);
        builder.append(", sourceId=");
        builder.append(sourceId);
        builder.append(", year=");
        builder.append(year);
        builder.append(", overview=");
        builder.append(overview);
        builder.append(", tmdbId=");
        builder.append(tmdbId);
        builder.append(", genres=");
        builder.append(genres);
        builder.append(", videoIdentity=");
        builder.append(videoIdentity);
        builder.append(", audioIdentity=");
        builder.append(audioIdentity).append(", hdrIdentity=").append(hdrIdentity).append(", logoPath=");
        builder.append(logoPath).append(", logoUrl=").append(logoUrl).append(", seriesKey=");
        builder.append(seriesKey).append(", cover=").append(cover).append(", isSeries=");
        builder.append(isSeries);
        builder.append(", episodeCount=");
        builder.append(episodeCount);
        builder.append(", representativePath=");
        builder.append(representativePath);
        builder.append(", sourceEntity=");
        builder.append(sourceEntity);
        builder.append(", seriesName=");
        builder.append(seriesName);
        builder.append(", firstAddedAt=");
        builder.append(firstAddedAt);
        builder.append(", lastAddedAt=");
        builder.append(lastAddedAt);
        builder.append(")");
        return builder.toString();
    }

    /** The library row the item was built from (the grid screens read it as entity). */
    public MediaEntity getEntity() {
        // Returns the sourceEntity field, which may be null.
        return this.sourceEntity;
    }

    /** When the item's files were last added (the media grid's "last updated" sort). */
    public Long getLastUpdated() {
        // Null when lastAddedAt was passed as null, or when the mask constructor had bit 268435456
        // set and a null entity.
        return this.lastAddedAt;
    }

    /** When the item's files were first added (the media grid's "date added" sort). */
    public Long getDateAdded() {
        // Null in the matching cases for firstAddedAt and bit 134217728.
        return this.firstAddedAt;
    }
}
