/*
 * Immutable record of the metadata gathered for one scraped title or episode: identity and titles,
 * external ids, rating and vote count, artwork URLs, season and episode position, descriptive
 * text, string fields for companies, trailers and credits, and a deferral flag with a retry time.
 * Its single constructor takes almost every field plus a defaults bitmask that swaps chosen
 * arguments for default values, so callers can leave most fields unset. equals, hashCode and
 * toString cover all 32 fields in declaration order.
 */
package app.scraper;

import a4.TextFormat;
import uj.HashUtil;
import kotlin.jvm.internal.Intrinsics;
import descriptors.Utils;

import java.util.Objects;

public final class ScrapeResult {

    public final String title;
    public final String originalTitle;
    public final String overview;
    public final Integer year;
    public final Integer tmdbId;
    public final String imdbId;
    public final Integer tvdbId;
    public final Float tmdbRating;
    public final Integer tmdbVoteCount;
    public final String posterUrl;
    public final String backdropUrl;
    public final EpisodeListState source;
    public final String mediaType;
    public final Integer season;
    public final Integer episode;
    public final String seriesName;
    public final String genres;
    public final boolean isDocumentary;
    public final String logoUrl;
    public final String logoPath;
    public final String stillUrl;
    public final Integer runtimeMinutes;
    public final String tagline;
    public final String productionCompaniesJson;
    public final String productionCountries;
    public final String status;
    public final String originalLanguage;
    public final String trailersJson;
    public final String actorsJson;
    public final String directorsJson;
    /**
     * Not a constructor parameter; derived from bit 0x40000000 of defaults.
     */
    public final boolean aiDeferred;
    /**
     * Null when bit 0x80000000 of defaults is set, otherwise the passed value.
     */
    public final Long aiRetryAtMs;

    /**
     * Parameters follow field order except aiDeferred, which has none; bits 0x1, 0x10, 0x800 and
     * 0x1000 are never tested, so title, tmdbId, source and mediaType are always stored as passed,
     * and only title and overview are null-checked.
     */
    public ScrapeResult(
            String title,
            String originalTitle,
            String overview,
            Integer year,
            Integer tmdbId,
            String imdbId,
            Integer tvdbId,
            Float tmdbRating,
            Integer tmdbVoteCount,
            String posterUrl,
            String backdropUrl,
            EpisodeListState source,
            String mediaType,
            Integer season,
            Integer episode,
            String seriesName,
            String genres,
            boolean isDocumentary,
            String logoUrl,
            String logoPath,
            String stillUrl,
            Integer runtimeMinutes,
            String tagline,
            String productionCompaniesJson,
            String productionCountries,
            String status,
            String originalLanguage,
            String trailersJson,
            String actorsJson,
            String directorsJson,
            Long aiRetryAtMs,
            int defaults
    ) {
        // Each set bit in defaults selects the default value of the matching parameter.
        if ((defaults & 0x4) != 0) {
            // The overview default is the empty string rather than null and is applied before the
            // null check, so a null overview passes only when bit 0x4 is set.
            overview = "";
        }
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(overview, "overview");
        this.title = title;
        // Worked example: defaults 0xA sets bits 0x2 and 0x8, so originalTitle and year become
        // null while every other argument is kept and aiDeferred is true.
        this.originalTitle = (defaults & 0x2) != 0 ? null : originalTitle;
        this.overview = overview;
        this.year = (defaults & 0x8) != 0 ? null : year;
        // tmdbId has no default bit and is stored as passed, null included.
        this.tmdbId = tmdbId;
        this.imdbId = (defaults & 0x20) != 0 ? null : imdbId;
        this.tvdbId = (defaults & 0x40) != 0 ? null : tvdbId;
        this.tmdbRating = (defaults & 0x80) != 0 ? null : tmdbRating;
        this.tmdbVoteCount = (defaults & 0x100) != 0 ? null : tmdbVoteCount;
        this.posterUrl = (defaults & 0x200) != 0 ? null : posterUrl;
        this.backdropUrl = (defaults & 0x400) != 0 ? null : backdropUrl;
        this.source = source;
        this.mediaType = mediaType;
        this.season = (defaults & 0x2000) != 0 ? null : season;
        this.episode = (defaults & 0x4000) != 0 ? null : episode;
        this.seriesName = (defaults & 0x8000) != 0 ? null : seriesName;
        this.genres = (defaults & 0x10000) != 0 ? null : genres;
        // The only primitive field with a default bit: 0x20000 forces isDocumentary to false.
        this.isDocumentary = (defaults & 0x20000) != 0 ? false : isDocumentary;
        this.logoUrl = (defaults & 0x40000) != 0 ? null : logoUrl;
        this.logoPath = (defaults & 0x80000) != 0 ? null : logoPath;
        this.stillUrl = (defaults & 0x100000) != 0 ? null : stillUrl;
        this.runtimeMinutes = (defaults & 0x200000) != 0 ? null : runtimeMinutes;
        this.tagline = (defaults & 0x400000) != 0 ? null : tagline;
        this.productionCompaniesJson = (defaults & 0x800000) != 0 ? null : productionCompaniesJson;
        this.productionCountries = (defaults & 0x1000000) != 0 ? null : productionCountries;
        this.status = (defaults & 0x2000000) != 0 ? null : status;
        this.originalLanguage = (defaults & 0x4000000) != 0 ? null : originalLanguage;
        this.trailersJson = (defaults & 0x8000000) != 0 ? null : trailersJson;
        this.actorsJson = (defaults & 0x10000000) != 0 ? null : actorsJson;
        this.directorsJson = (defaults & 0x20000000) != 0 ? null : directorsJson;
        // The test is inverted: a clear bit 0x40000000 yields true and a set bit yields false, so
        // a caller with defaults 0 gets aiDeferred true.
        this.aiDeferred = (defaults & 0x40000000) == 0;
        // 0x80000000 is the int sign bit, so any negative defaults value nulls aiRetryAtMs.
        this.aiRetryAtMs = (defaults & 0x80000000) != 0 ? null : aiRetryAtMs;
    }

    public final EpisodeListState getSource() {
        return source;
    }

    public final Integer getTmdbId() {
        return tmdbId;
    }

    /**
     * Compares all 32 fields in declaration order and returns at the first mismatch; nullable
     * fields go through Intrinsics.areEqual, so two nulls match.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScrapeResult)) {
            return false;
        }
        ScrapeResult that = (ScrapeResult) other;
        if (!Intrinsics.areEqual(title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(originalTitle, that.originalTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(overview, that.overview)) {
            return false;
        }
        if (!Intrinsics.areEqual(year, that.year)) {
            return false;
        }
        if (!Intrinsics.areEqual(tmdbId, that.tmdbId)) {
            return false;
        }
        if (!Intrinsics.areEqual(imdbId, that.imdbId)) {
            return false;
        }
        if (!Intrinsics.areEqual(tvdbId, that.tvdbId)) {
            return false;
        }
        if (!Intrinsics.areEqual(tmdbRating, that.tmdbRating)) {
            return false;
        }
        if (!Intrinsics.areEqual(tmdbVoteCount, that.tmdbVoteCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(posterUrl, that.posterUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(backdropUrl, that.backdropUrl)) {
            return false;
        }
        // source is compared by reference, not through equals.
        if (source != that.source) {
            return false;
        }
        if (!Intrinsics.areEqual(mediaType, that.mediaType)) {
            return false;
        }
        if (!Intrinsics.areEqual(season, that.season)) {
            return false;
        }
        if (!Intrinsics.areEqual(episode, that.episode)) {
            return false;
        }
        if (!Intrinsics.areEqual(seriesName, that.seriesName)) {
            return false;
        }
        if (!Intrinsics.areEqual(genres, that.genres)) {
            return false;
        }
        // Primitive booleans compare with !=, while the boxed tmdbRating above went through
        // areEqual and therefore Float.equals.
        if (isDocumentary != that.isDocumentary) {
            return false;
        }
        if (!Intrinsics.areEqual(logoUrl, that.logoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(logoPath, that.logoPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(stillUrl, that.stillUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(runtimeMinutes, that.runtimeMinutes)) {
            return false;
        }
        if (!Intrinsics.areEqual(tagline, that.tagline)) {
            return false;
        }
        if (!Intrinsics.areEqual(productionCompaniesJson, that.productionCompaniesJson)) {
            return false;
        }
        if (!Intrinsics.areEqual(productionCountries, that.productionCountries)) {
            return false;
        }
        if (!Intrinsics.areEqual(status, that.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(originalLanguage, that.originalLanguage)) {
            return false;
        }
        if (!Intrinsics.areEqual(trailersJson, that.trailersJson)) {
            return false;
        }
        if (!Intrinsics.areEqual(actorsJson, that.actorsJson)) {
            return false;
        }
        if (!Intrinsics.areEqual(directorsJson, that.directorsJson)) {
            return false;
        }
        if (aiDeferred != that.aiDeferred) {
            return false;
        }
        return Intrinsics.areEqual(aiRetryAtMs, that.aiRetryAtMs);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold over the fields in equals order; title and source are dereferenced
        // directly, so both must be non-null, while the nullable fields go through
        // Objects.hashCode, which maps null to 0.
        int result = title.hashCode() * 31;
        // overview is handed to HashUtil.mixString with the running value and 31 instead of
        // Objects.hashCode, and mediaType is handled the same way after source.
        result = HashUtil.mixString((result + Objects.hashCode(originalTitle)) * 31, overview, 31);
        result = (result + Objects.hashCode(year)) * 31;
        result = (result + Objects.hashCode(tmdbId)) * 31;
        result = (result + Objects.hashCode(imdbId)) * 31;
        result = (result + Objects.hashCode(tvdbId)) * 31;
        result = (result + Objects.hashCode(tmdbRating)) * 31;
        result = (result + Objects.hashCode(tmdbVoteCount)) * 31;
        result = (result + Objects.hashCode(posterUrl)) * 31;
        result = (result + Objects.hashCode(backdropUrl)) * 31;
        result = HashUtil.mixString((source.hashCode() + result) * 31, mediaType, 31);
        result = (result + Objects.hashCode(season)) * 31;
        result = (result + Objects.hashCode(episode)) * 31;
        result = (result + Objects.hashCode(seriesName)) * 31;
        // isDocumentary is handed to Utils.mixBoolean with the running value and 31, as aiDeferred
        // is further down.
        result = Utils.mixBoolean((result + Objects.hashCode(genres)) * 31, 31, isDocumentary);
        result = (result + Objects.hashCode(logoUrl)) * 31;
        result = (result + Objects.hashCode(logoPath)) * 31;
        result = (result + Objects.hashCode(stillUrl)) * 31;
        result = (result + Objects.hashCode(runtimeMinutes)) * 31;
        result = (result + Objects.hashCode(tagline)) * 31;
        result = (result + Objects.hashCode(productionCompaniesJson)) * 31;
        result = (result + Objects.hashCode(productionCountries)) * 31;
        result = (result + Objects.hashCode(status)) * 31;
        result = (result + Objects.hashCode(originalLanguage)) * 31;
        result = (result + Objects.hashCode(trailersJson)) * 31;
        result = (result + Objects.hashCode(actorsJson)) * 31;
        result = Utils.mixBoolean((result + Objects.hashCode(directorsJson)) * 31, 31, aiDeferred);
        // aiRetryAtMs is added last without a trailing multiply, closing the chain.
        return result + Objects.hashCode(aiRetryAtMs);
    }

    @Override
    public final String toString() {
        // TextFormat.builderOf starts the text with the first labels and values, and the rest
        // appends each label before its value, so the result lists every field as name=value in
        // declaration order.
        StringBuilder builder = TextFormat.builderOf("ScrapeResult(title=", title, ", originalTitle=", originalTitle, ", overview=");
        builder.append(overview);
        builder.append(", year=");
        builder.append(year);
        builder.append(", tmdbId=");
        builder.append(tmdbId);
        builder.append(", imdbId=");
        builder.append(imdbId);
        builder.append(", tvdbId=");
        builder.append(tvdbId);
        builder.append(", tmdbRating=");
        builder.append(tmdbRating);
        builder.append(", tmdbVoteCount=");
        builder.append(tmdbVoteCount);
        builder.append(", posterUrl=");
        builder.append(posterUrl);
        builder.append(", backdropUrl=");
        builder.append(backdropUrl);
        builder.append(", source=");
        builder.append(source);
        builder.append(", mediaType=");
        builder.append(mediaType);
        builder.append(", season=");
        builder.append(season);
        builder.append(", episode=");
        builder.append(episode);
        builder.append(", seriesName=");
        builder.append(seriesName);
        builder.append(", genres=");
        builder.append(genres);
        builder.append(", isDocumentary=");
        builder.append(isDocumentary);
        builder.append(", logoUrl=");
        TextFormat.appendAll(builder, logoUrl, ", logoPath=", logoPath, ", stillUrl=");
        builder.append(stillUrl);
        builder.append(", runtimeMinutes=");
        builder.append(runtimeMinutes);
        builder.append(", tagline=");
        TextFormat.appendAll(builder, tagline, ", productionCompaniesJson=", productionCompaniesJson, ", productionCountries=");
        TextFormat.appendAll(builder, productionCountries, ", status=", status, ", originalLanguage=");
        TextFormat.appendAll(builder, originalLanguage, ", trailersJson=", trailersJson, ", actorsJson=");
        TextFormat.appendAll(builder, actorsJson, ", directorsJson=", directorsJson, ", aiDeferred=");
        // Ends with aiDeferred and aiRetryAtMs; StringBuilder.append prints a null value as null.
        return builder.append(aiDeferred).append(", aiRetryAtMs=").append(aiRetryAtMs).append(")").toString();
    }

}
