/*
 * Holds one item fetched from a Jellyfin server as an immutable value: the fields the shared
 * UnifiedItem views need, the id of its server and the full BaseItemDto. Getters for data a server
 * item does not carry return constants, so isDocumentary is always false and both backdrop focal
 * coordinates are always null. equals compares every stored field, including the wrapped dto.
 * hashCode folds the same fields and adds labelled empty steps for fields this class does not
 * store.
 */
package app.items;

import android.net.Uri;

import java.util.List;
import java.util.Objects;

import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Media item from a Jellyfin server.
 */
public final class RemoteItem implements UnifiedItem {

	@NotNull
	public final String id;
	@NotNull
	public final String title;
	@Nullable
	public final Uri thumbnailUri;
	@Nullable
	public final String backdropPath;
	/**
	 * Stored as passed, unlike LocalItem's mask constructor, which forces it to true.
	 */
	public final boolean isPlayable;
	/**
	 * Non-null here, unlike in LocalItem, because equals and hashCode call its methods directly.
	 */
	@NotNull
	public final String mediaType;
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
	public final String logoUrl;
	@NotNull
	public final String serverId;

	/**
	 * The full record from the server. It takes part in equals and hashCode, so two items whose
	 * summary fields match still differ when their dto objects are unequal.
	 */
	@NotNull
	public final BaseItemDto jellyfinItem;

	/**
	 * Stores each argument as given with no checks, keeping the genres list and the dto by
	 * reference.
	 */
	public RemoteItem(@NotNull String id, @NotNull String title, @Nullable Uri thumbnailUri, @Nullable String backdropPath,
					  boolean isPlayable, @NotNull String mediaType, @Nullable String sourceId, @Nullable Integer year,
					  @Nullable String overview, @Nullable Integer tmdbId, @Nullable List<String> genres,
					  @Nullable String logoUrl, @NotNull String serverId, @NotNull BaseItemDto jellyfinItem) {
		this.id = id;
		this.title = title;
		this.thumbnailUri = thumbnailUri;
		this.backdropPath = backdropPath;
		this.isPlayable = isPlayable;
		this.mediaType = mediaType;
		this.sourceId = sourceId;
		this.year = year;
		this.overview = overview;
		this.tmdbId = tmdbId;
		this.genres = genres;
		this.logoUrl = logoUrl;
		this.serverId = serverId;
		this.jellyfinItem = jellyfinItem;
	}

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
		// Always false, whatever the wrapped dto holds.
		return false;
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
		// Always null; getBackdropFocalX behaves the same.
		return null;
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
		return null;
	}

	@Override
	public String getSourceId() {
		return sourceId;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		// The instanceof test rejects null and LocalItem instances, so items of the two kinds
		// never compare equal, even with the same id.
		if (!(other instanceof RemoteItem)) return false;

		RemoteItem otherRemoteItem = (RemoteItem) other;
		if (!id.equals(otherRemoteItem.id)) return false;
		if (!title.equals(otherRemoteItem.title)) return false;
		if (!Objects.equals(thumbnailUri, otherRemoteItem.thumbnailUri)) return false;
		if (!Objects.equals(backdropPath, otherRemoteItem.backdropPath)) return false;
		if (isPlayable != otherRemoteItem.isPlayable) return false;
		if (!mediaType.equals(otherRemoteItem.mediaType)) return false;
		if (!Objects.equals(sourceId, otherRemoteItem.sourceId)) return false;
		if (!Objects.equals(year, otherRemoteItem.year)) return false;
		if (!Objects.equals(overview, otherRemoteItem.overview)) return false;
		if (!Objects.equals(tmdbId, otherRemoteItem.tmdbId)) return false;
		if (!Objects.equals(genres, otherRemoteItem.genres)) return false;
		if (!Objects.equals(logoUrl, otherRemoteItem.logoUrl)) return false;
		if (!Objects.equals(serverId, otherRemoteItem.serverId)) return false;
		// Equality of the wrapped record is left to BaseItemDto's own equals.
		return jellyfinItem.equals(otherRemoteItem.jellyfinItem);
	}

	@Override
	public int hashCode() {
		int result = id.hashCode();
		result = 31 * result + title.hashCode();
		result = 31 * result + (thumbnailUri != null ? thumbnailUri.hashCode() : 0);
		result = 31 * result + (backdropPath != null ? backdropPath.hashCode() : 0);
		// Multiplying without adding keeps a slot for a field this class lacks, as if it were
		// null. These steps change the hash value but not the equals contract, since equal items
		// always run the same steps.
		result = 31 * result; // backdropFocalX
		result = 31 * result; // backdropFocalY
		result = 31 * result; // mediaUri
		result = 31 * result + Boolean.hashCode(isPlayable);
		// Mixes in the same constant that isDocumentary returns.
		result = 31 * result + Boolean.hashCode(false); // isDocumentary
		result = 31 * result + mediaType.hashCode();
		result = 31 * result + (sourceId != null ? sourceId.hashCode() : 0);
		result = 31 * result + (year != null ? year.hashCode() : 0);
		result = 31 * result + (overview != null ? overview.hashCode() : 0);
		result = 31 * result + (tmdbId != null ? tmdbId.hashCode() : 0);
		result = 31 * result + (genres != null ? genres.hashCode() : 0);
		result = 31 * result; // videoIdentity
		result = 31 * result; // audioIdentity
		result = 31 * result; // hdrIdentity
		result = 31 * result; // logoPath
		result = 31 * result + (logoUrl != null ? logoUrl.hashCode() : 0);
		result = 31 * result; // lastContentAddedAtMillis
		result = 31 * result + serverId.hashCode();
		return 31 * result + jellyfinItem.hashCode();
	}

	@Override
	public String toString() {
		// Fields this class does not store are written as fixed null text, matching the constant
		// getters and the empty hash slots.
		return new StringBuilder("RemoteItem(id=").append(id).append(", title=").append(title)
				.append(", thumbnailUri=").append(thumbnailUri).append(", backdropPath=")
				.append(backdropPath).append(", backdropFocalX=null, backdropFocalY=null, mediaUri=null, isPlayable=")
				.append(isPlayable).append(", isDocumentary=false, mediaType=").append(mediaType).append(", sourceId=")
				.append(sourceId).append(", year=").append(year).append(", overview=").append(overview)
				.append(", tmdbId=").append(tmdbId).append(", genres=").append(genres)
				.append(", videoIdentity=null, audioIdentity=null, hdrIdentity=null, logoPath=null, logoUrl=")
				.append(logoUrl).append(", lastContentAddedAtMillis=null, serverId=").append(serverId)
				.append(", jellyfinItem=").append(jellyfinItem).append(")").toString();
	}

	/** The server's item the row stands for (rating and creation date of the media grid's sort). */
	public BaseItemDto getDetails() {
		// Returns the same object as the public jellyfinItem field, not a copy.
		return this.jellyfinItem;
	}
}
