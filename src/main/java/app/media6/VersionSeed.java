/*
 * Bundles what version selection starts from: an optional current version, an optional tmdbId, a
 * required media type, a source-entry flag and the versions known up front. It is an immutable
 * value compared on all five fields.
 */
package app.media6;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Initial data for version selection.
 *
 * @param version current version, or null.
 * @param initialVersions versions known up front.
 */
public final class VersionSeed {

    public final MediaVersion version;

    /**
     * Nullable; a null id hashes to 0 and equals only another null id.
     */
    public final Integer tmdbId;

    public final String mediaType;

    public final boolean sourceEntry;

    /**
     * Compared with list equality, so the same versions in a different order make two seeds
     * unequal.
     */
    public final List<MediaVersion> initialVersions;

    public VersionSeed(
        final MediaVersion version,
        final Integer tmdbId,
        final String mediaType,
        final boolean sourceEntry,
        final List<MediaVersion> initialVersions
    ) {
        // mediaType is the only parameter checked for null; version and tmdbId are nullable.
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");

        this.version = version;
        this.tmdbId = tmdbId;
        this.mediaType = mediaType;
        this.sourceEntry = sourceEntry;
        this.initialVersions = initialVersions;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof VersionSeed)) return false;

        VersionSeed that = (VersionSeed) other;

        if (!Intrinsics.areEqual(this.version, that.version)) return false;
        if (!Intrinsics.areEqual(this.tmdbId, that.tmdbId)) return false;
        if (!Intrinsics.areEqual(this.mediaType, that.mediaType)) return false;
        if (this.sourceEntry != that.sourceEntry) return false;
        if (!Intrinsics.areEqual(this.initialVersions, that.initialVersions)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A null version contributes 0; the other fields are then folded in declaration order with
        // the multiplier 31.
        int result = this.version == null ? 0 : this.version.hashCode();

        result = result * 31 + (this.tmdbId != null ? this.tmdbId.hashCode() : 0);
        result = result * 31 + this.mediaType.hashCode();
        result = result * 31 + Boolean.hashCode(this.sourceEntry);
        result = result * 31 + this.initialVersions.hashCode();

        return result;
    }

    @Override
    public String toString() {
        return "VersionSeed(version=" + this.version
            + ", tmdbId=" + this.tmdbId
            + ", mediaType=" + this.mediaType
            + ", sourceEntry=" + this.sourceEntry
            + ", initialVersions=" + this.initialVersions
            + ")";
    }
}
