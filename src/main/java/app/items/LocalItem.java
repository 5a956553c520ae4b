/*
 * Holds one locally stored media item as an immutable value: display metadata, file details and
 * the library row it came from. These are exposed through the UnifiedItem getters and through
 * public final fields. The full constructor stores each argument as given, and the mask
 * constructor fills defaults for chosen arguments before delegating to it. equals, hashCode and
 * toString walk every field in declaration order, so two items are equal only when all their
 * metadata, file details and source entity match.
 */
package app.items;

import android.net.Uri;

import com.garretec.tv.data.database.entity.MediaEntity;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Media item backed by a local file.
 */
public final class LocalItem implements UnifiedItem {

	/**
	 * id, title and filePath must be non-null, because equals and hashCode call their methods
	 * without a null check and would throw on null.
	 */
	@NotNull
	public final String id;
	@NotNull
	public final String title;
	@Nullable
	public final Uri thumbnailUri;
	@Nullable
	public final String backdropPath;
	/**
	 * Optional focal point for the backdrop image, stored and returned unchanged. The mask
	 * constructor can null each coordinate on its own, with bit 0x10 for X and 0x20 for Y.
	 */
	@Nullable
	public final Integer backdropFocalX;
	@Nullable
	public final Integer backdropFocalY;
	@Nullable
	public final Uri mediaUri;
	/**
	 * Always true for items built through the mask constructor, which passes a literal true and
	 * has no parameter for this field.
	 */
	public final boolean isPlayable;
	public final boolean isDocumentary;
	@Nullable
	public final String mediaType;
	/**
	 * With bit 0x400 the mask constructor stores the string "local" here instead of null.
	 */
	@Nullable
	public final String sourceId;
	@Nullable
	public final Integer year;
	@Nullable
	public final String overview;
	@Nullable
	public final Integer tmdbId;
	@Nullable
	public final List<String> genres;
	@Nullable
	public final String videoIdentity;
	@Nullable
	public final String audioIdentity;
	@Nullable
	public final String hdrIdentity;
	@Nullable
	public final String logoPath;
	@Nullable
	public final String logoUrl;
	@NotNull
	public final String filePath;
	public final long size;
	@Nullable
	public final String mimeType;
	@Nullable
	public final Long duration;
	@Nullable
	public final Integer season;
	@Nullable
	public final Integer episode;
	@Nullable
	public final String seriesName;
	/**
	 * Bit 0x8000000 in the mask constructor replaces this with "local", like sourceId.
	 */
	@Nullable
	public final String source;
	/**
	 * The library row this item was built from, so two items' equality also depends on
	 * MediaEntity's own equals.
	 */
	@Nullable
	public final MediaEntity sourceEntity;
	/**
	 * Read back by getDateAdded and getLastUpdated. The mask constructor can derive both
	 * timestamps from sourceEntity.
	 */
	@Nullable
	public final Long firstAddedAt;
	@Nullable
	public final Long lastAddedAt;

	/**
	 * Stores every argument unchanged with no validation or copying, so the genres list is kept by
	 * reference and the annotations are the only statement of what may be null.
	 */
	public LocalItem(@NotNull String id, @NotNull String title, @Nullable Uri thumbnailUri, @Nullable String backdropPath,
					 @Nullable Integer backdropFocalX, @Nullable Integer backdropFocalY, @Nullable Uri mediaUri, boolean isPlayable,
					 boolean isDocumentary, @Nullable String mediaType, @Nullable String sourceId, @Nullable Integer year,
					 @Nullable String overview, @Nullable Integer tmdbId, @Nullable List<String> genres,
					 @Nullable String videoIdentity, @Nullable String audioIdentity, @Nullable String hdrIdentity,
					 @Nullable String logoPath, @Nullable String logoUrl, @NotNull String filePath, long size, @Nullable String mimeType,
					 @Nullable Long duration, @Nullable Integer season, @Nullable Integer episode, @Nullable String seriesName,
					 @Nullable String source, @Nullable MediaEntity sourceEntity, @Nullable Long firstAddedAt, @Nullable Long lastAddedAt) {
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
		this.filePath = filePath;
		this.size = size;
		this.mimeType = mimeType;
		this.duration = duration;
		this.season = season;
		this.episode = episode;
		this.seriesName = seriesName;
		this.source = source;
		this.sourceEntity = sourceEntity;
		this.firstAddedAt = firstAddedAt;
		this.lastAddedAt = lastAddedAt;
	}

	/**
	 * Each set bit in {@code mask} replaces the matching argument with its default value.
	 */
	public LocalItem(String id, String title, Uri thumbnailUri, String backdropPath, Integer backdropFocalX,
					 Integer backdropFocalY, Uri mediaUri, boolean isDocumentary, String mediaType,
					 String sourceId, Integer year, String overview, Integer tmdbId, List<String> genres,
					 String videoIdentity, String audioIdentity, String hdrIdentity, String logoPath, String logoUrl,
					 String filePath, long size, String mimeType, Long duration, Integer season, Integer episode,
					 String seriesName, String source, MediaEntity sourceEntity, Long firstAddedAt, Long lastAddedAt,
					 int mask) {
		// Bits not tested here, such as 0x1, change nothing, and arguments without a bit (id,
		// title, thumbnailUri, mediaUri, mediaType, year, filePath, size, mimeType, duration,
		// season, episode, seriesName) always pass through. Defaults are null except
		// isDocumentary, which becomes false, and sourceId and source, which become "local". A
		// timestamp bit reads the entity's date added only while bit 0x10000000 is clear. With an
		// entity, mask 0x60000000 sets both timestamps from it, while 0x70000000 also drops the
		// entity, so both become null. Mask 0x1008 nulls only backdropPath and overview.
		this(id, title, thumbnailUri,
				(mask & 0x8) != 0 ? null : backdropPath,
				(mask & 0x10) != 0 ? null : backdropFocalX,
				(mask & 0x20) != 0 ? null : backdropFocalY,
				mediaUri, true,
				(mask & 0x100) != 0 ? false : isDocumentary,
				mediaType,
				(mask & 0x400) != 0 ? "local" : sourceId,
				year,
				(mask & 0x1000) != 0 ? null : overview,
				(mask & 0x2000) != 0 ? null : tmdbId,
				(mask & 0x4000) != 0 ? null : genres,
				(mask & 0x8000) != 0 ? null : videoIdentity,
				(mask & 0x10000) != 0 ? null : audioIdentity,
				(mask & 0x20000) != 0 ? null : hdrIdentity,
				(mask & 0x40000) != 0 ? null : logoPath,
				(mask & 0x80000) != 0 ? null : logoUrl,
				filePath, size, mimeType, duration,
				season, episode, seriesName,
				(mask & 0x8000000) != 0 ? "local" : source,
				(mask & 0x10000000) != 0 ? null : sourceEntity,
				// firstAddedAt and lastAddedAt default to the entity's date added
				(mask & 0x20000000) != 0
						? ((mask & 0x10000000) == 0 && sourceEntity != null ? Long.valueOf(sourceEntity.getDateAdded()) : null)
						: firstAddedAt,
				(mask & 0x40000000) != 0
						? ((mask & 0x10000000) == 0 && sourceEntity != null ? Long.valueOf(sourceEntity.getDateAdded()) : null)
						: lastAddedAt);
	}

	/**
	 * Returns the stored value as given, null included; the getters below do the same for their
	 * own fields.
	 */
	@Override
	public String getMediaType() {
		return mediaType;
	}

	@Override
	public String getBackdropPath() {
		return backdropPath;
	}

	@Override
	public boolean isDocumentary() {
		return isDocumentary;
	}

	@Override
	public Integer getYear() {
		return year;
	}

	@Override
	public String getOverview() {
		return overview;
	}

	@Override
	public Integer getBackdropFocalY() {
		return backdropFocalY;
	}

	@Override
	public Integer getTmdbId() {
		return tmdbId;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public Uri getThumbnailUri() {
		return thumbnailUri;
	}

	@Override
	public Integer getBackdropFocalX() {
		return backdropFocalX;
	}

	@Override
	public String getSourceId() {
		return sourceId;
	}

	@Override
	public boolean equals(Object other) {
		// The instanceof test also rejects null and any other UnifiedItem type, so a LocalItem
		// never equals a RemoteItem.
		if (this == other) return true;
		if (!(other instanceof LocalItem)) return false;

		LocalItem otherLocalItem = (LocalItem) other;
		// Non-null fields are compared directly, and nullable ones go through Objects.equals,
		// where two nulls count as equal.
		if (!id.equals(otherLocalItem.id)) return false;
		if (!title.equals(otherLocalItem.title)) return false;
		if (!Objects.equals(thumbnailUri, otherLocalItem.thumbnailUri)) return false;
		if (!Objects.equals(backdropPath, otherLocalItem.backdropPath)) return false;
		if (!Objects.equals(backdropFocalX, otherLocalItem.backdropFocalX)) return false;
		if (!Objects.equals(backdropFocalY, otherLocalItem.backdropFocalY)) return false;
		if (!Objects.equals(mediaUri, otherLocalItem.mediaUri)) return false;
		if (isPlayable != otherLocalItem.isPlayable) return false;
		if (isDocumentary != otherLocalItem.isDocumentary) return false;
		if (!Objects.equals(mediaType, otherLocalItem.mediaType)) return false;
		if (!Objects.equals(sourceId, otherLocalItem.sourceId)) return false;
		if (!Objects.equals(year, otherLocalItem.year)) return false;
		if (!Objects.equals(overview, otherLocalItem.overview)) return false;
		if (!Objects.equals(tmdbId, otherLocalItem.tmdbId)) return false;
		// List equality depends on order, so the same genres in a different order make the items
		// unequal.
		if (!Objects.equals(genres, otherLocalItem.genres)) return false;
		if (!Objects.equals(videoIdentity, otherLocalItem.videoIdentity)) return false;
		if (!Objects.equals(audioIdentity, otherLocalItem.audioIdentity)) return false;
		if (!Objects.equals(hdrIdentity, otherLocalItem.hdrIdentity)) return false;
		if (!Objects.equals(logoPath, otherLocalItem.logoPath)) return false;
		if (!Objects.equals(logoUrl, otherLocalItem.logoUrl)) return false;
		if (!filePath.equals(otherLocalItem.filePath)) return false;
		if (size != otherLocalItem.size) return false;
		if (!Objects.equals(mimeType, otherLocalItem.mimeType)) return false;
		if (!Objects.equals(duration, otherLocalItem.duration)) return false;
		if (!Objects.equals(season, otherLocalItem.season)) return false;
		if (!Objects.equals(episode, otherLocalItem.episode)) return false;
		if (!Objects.equals(seriesName, otherLocalItem.seriesName)) return false;
		if (!Objects.equals(source, otherLocalItem.source)) return false;
		// Whether two rows count as the same is decided by MediaEntity's equals.
		if (!Objects.equals(sourceEntity, otherLocalItem.sourceEntity)) return false;
		if (!Objects.equals(firstAddedAt, otherLocalItem.firstAddedAt)) return false;
		return Objects.equals(lastAddedAt, otherLocalItem.lastAddedAt);
	}

	@Override
	public int hashCode() {
		// Folds the same fields as equals, in the same order, with the usual 31 multiplier and 0
		// for null, so equal items always hash alike. For the first two fields this gives 31 *
		// id.hashCode() + title.hashCode(), and int overflow wraps silently.
		int result = id.hashCode();
		result = 31 * result + title.hashCode();
		result = 31 * result + (thumbnailUri != null ? thumbnailUri.hashCode() : 0);
		result = 31 * result + (backdropPath != null ? backdropPath.hashCode() : 0);
		result = 31 * result + (backdropFocalX != null ? backdropFocalX.hashCode() : 0);
		result = 31 * result + (backdropFocalY != null ? backdropFocalY.hashCode() : 0);
		result = 31 * result + (mediaUri != null ? mediaUri.hashCode() : 0);
		// Boolean.hashCode gives 1231 for true and 1237 for false.
		result = 31 * result + Boolean.hashCode(isPlayable);
		result = 31 * result + Boolean.hashCode(isDocumentary);
		result = 31 * result + (mediaType != null ? mediaType.hashCode() : 0);
		result = 31 * result + (sourceId != null ? sourceId.hashCode() : 0);
		result = 31 * result + (year != null ? year.hashCode() : 0);
		result = 31 * result + (overview != null ? overview.hashCode() : 0);
		result = 31 * result + (tmdbId != null ? tmdbId.hashCode() : 0);
		result = 31 * result + (genres != null ? genres.hashCode() : 0);
		result = 31 * result + (videoIdentity != null ? videoIdentity.hashCode() : 0);
		result = 31 * result + (audioIdentity != null ? audioIdentity.hashCode() : 0);
		result = 31 * result + (hdrIdentity != null ? hdrIdentity.hashCode() : 0);
		result = 31 * result + (logoPath != null ? logoPath.hashCode() : 0);
		result = 31 * result + (logoUrl != null ? logoUrl.hashCode() : 0);
		result = 31 * result + filePath.hashCode();
		result = 31 * result + Long.hashCode(size);
		result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
		result = 31 * result + (duration != null ? duration.hashCode() : 0);
		result = 31 * result + (season != null ? season.hashCode() : 0);
		result = 31 * result + (episode != null ? episode.hashCode() : 0);
		result = 31 * result + (seriesName != null ? seriesName.hashCode() : 0);
		result = 31 * result + (source != null ? source.hashCode() : 0);
		result = 31 * result + (sourceEntity != null ? sourceEntity.hashCode() : 0);
		result = 31 * result + (firstAddedAt != null ? firstAddedAt.hashCode() : 0);
		result = 31 * result + (lastAddedAt != null ? lastAddedAt.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		// Lists every field in declaration order as name=value. Null values print as the text
		// null, and sourceEntity uses its own toString.
		StringBuilder builder = new StringBuilder("LocalItem(id=").append(id).append(", title=").append(title)
				.append(", thumbnailUri=");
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
		builder.append(logoPath).append(", logoUrl=").append(logoUrl).append(", filePath=");
		builder.append(filePath);
		builder.append(", size=");
		builder.append(size);
		builder.append(", mimeType=");
		builder.append(mimeType);
		builder.append(", duration=");
		builder.append(duration);
		builder.append(", season=");
		builder.append(season);
		builder.append(", episode=");
		builder.append(episode);
		builder.append(", seriesName=").append(seriesName).append(", source=").append(source);
		return builder.append(", sourceEntity=").append(sourceEntity).append(", firstAddedAt=").append(firstAddedAt)
				.append(", lastAddedAt=").append(lastAddedAt).append(")").toString();
	}

    /** The library row the item was built from (the grid screens read it as entity). */
    public MediaEntity getEntity() {
        // Returns the same reference as the public sourceEntity field, which is null when the item
        // was built without an entity.
        return this.sourceEntity;
    }

    /** When the item's files were last added (the media grid's "last updated" sort). */
    public Long getLastUpdated() {
        // Null when no last-added time was given, including the mask case where bit 0x40000000 is
        // set but no entity is present.
        return this.lastAddedAt;
    }

    /** When the item's files were first added (the media grid's "date added" sort). */
    public Long getDateAdded() {
        // Null when no first-added time was given, including the mask case where bit 0x20000000 is
        // set but no entity is present.
        return this.firstAddedAt;
    }
}
