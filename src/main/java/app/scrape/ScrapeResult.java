/*
 * Holds everything a scrape produced for one title as an immutable value. That covers the titles
 * and overview, tmdb, imdb and tvdb identifiers, rating and vote count, artwork URLs, season and
 * episode placement, and string fields such as actorsJson and trailersJson. It also holds the
 * DataSource, two deferral flags and a retry time. The full constructor requires title, overview,
 * source and mediaType and accepts null for every other object field. The bitmask constructor
 * resets chosen parameters to defaults and then delegates to the full one. equals, hashCode and
 * toString take every field into account.
 */
package app.scrape;

import kotlin.jvm.internal.Intrinsics;
public final class ScrapeResult {
    public final String actorsJson;
    /**
     * aiDeferred, aiRetryAtMs and tmdbDeferred take part in equality like every other field, so
     * two results that differ only in these flags are unequal.
     */
    public final boolean aiDeferred;
    public final Long aiRetryAtMs;
    public final String backdropUrl;
    public final String directorsJson;
    public final Integer episode;
    public final String genres;
    public final String imdbId;
    public final boolean isDocumentary;
    public final String logoPath;
    public final String logoUrl;
    public final String mediaType;
    public final String originalLanguage;
    public final String originalTitle;
    public final String overview;
    public final String posterUrl;
    public final String productionCompaniesJson;
    public final String productionCountries;
    public final Integer runtimeMinutes;
    public final Integer season;
    public final String seriesName;
    public final DataSource source;
    public final String stillUrl;
    public final String status;
    public final String tagline;
    public final Integer tmdbId;
    /**
     * Boxed, so it may be null. Equality goes through Float.equals, under which NaN equals NaN and
     * 0.0f differs from -0.0f.
     */
    public final Float tmdbRating;
    public final boolean tmdbDeferred;
    public final Integer tmdbVoteCount;
    public final Integer tvdbId;
    public final String title;
    public final String trailersJson;
    public final Integer year;

    /**
     * All 33 values are passed by position in the order that equals, hashCode and toString also
     * follow. Adding a field means updating every caller and the delegation in the bitmask
     * constructor.
     */
    public ScrapeResult(String title, String originalTitle, String overview, Integer year, Integer tmdbId, String imdbId, Integer tvdbId, Float tmdbRating, Integer tmdbVoteCount, String posterUrl, String backdropUrl, DataSource source, String mediaType, Integer season, Integer episode, String seriesName, String genres, boolean isDocumentary, String logoUrl, String logoPath, String stillUrl, Integer runtimeMinutes, String tagline, String productionCompaniesJson, String productionCountries, String status, String originalLanguage, String trailersJson, String actorsJson, String directorsJson, boolean aiDeferred, Long aiRetryAtMs, boolean tmdbDeferred) {
        // Only these four parameters are checked: checkNotNullParameter throws, naming the
        // parameter, when one is null. Every other object parameter is stored as given, null
        // included.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(overview, "overview");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        this.title = title;
        this.originalTitle = originalTitle;
        this.overview = overview;
        this.year = year;
        this.tmdbId = tmdbId;
        this.imdbId = imdbId;
        this.tvdbId = tvdbId;
        this.tmdbRating = tmdbRating;
        this.tmdbVoteCount = tmdbVoteCount;
        this.posterUrl = posterUrl;
        this.backdropUrl = backdropUrl;
        this.source = source;
        this.mediaType = mediaType;
        this.season = season;
        this.episode = episode;
        this.seriesName = seriesName;
        this.genres = genres;
        this.isDocumentary = isDocumentary;
        this.logoUrl = logoUrl;
        this.logoPath = logoPath;
        this.stillUrl = stillUrl;
        this.runtimeMinutes = runtimeMinutes;
        this.tagline = tagline;
        this.productionCompaniesJson = productionCompaniesJson;
        this.productionCountries = productionCountries;
        this.status = status;
        this.originalLanguage = originalLanguage;
        this.trailersJson = trailersJson;
        this.actorsJson = actorsJson;
        this.directorsJson = directorsJson;
        this.aiDeferred = aiDeferred;
        this.aiRetryAtMs = aiRetryAtMs;
        this.tmdbDeferred = tmdbDeferred;
    }

    /**
     * Plain accessors for source and tmdbId; both fields are also public.
     */
    public final DataSource getSource() {
        return this.source;
    }

    public final Integer getTmdbId() {
        return this.tmdbId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrapeResult)) {
            return false;
        }
        ScrapeResult other = (ScrapeResult) obj;
        // A differing title returns false before any other field is looked at.
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so boxed
        // Integer, Long and Float fields compare by value. source is compared with ==, by
        // reference.
        return Intrinsics.areEqual(this.originalTitle, other.originalTitle) && Intrinsics.areEqual(this.overview, other.overview) && Intrinsics.areEqual(this.year, other.year) && Intrinsics.areEqual(this.tmdbId, other.tmdbId) && Intrinsics.areEqual(this.imdbId, other.imdbId) && Intrinsics.areEqual(this.tvdbId, other.tvdbId) && Intrinsics.areEqual(this.tmdbRating, other.tmdbRating) && Intrinsics.areEqual(this.tmdbVoteCount, other.tmdbVoteCount) && Intrinsics.areEqual(this.posterUrl, other.posterUrl) && Intrinsics.areEqual(this.backdropUrl, other.backdropUrl) && this.source == other.source && Intrinsics.areEqual(this.mediaType, other.mediaType) && Intrinsics.areEqual(this.season, other.season) && Intrinsics.areEqual(this.episode, other.episode) && Intrinsics.areEqual(this.seriesName, other.seriesName) && Intrinsics.areEqual(this.genres, other.genres) && this.isDocumentary == other.isDocumentary && Intrinsics.areEqual(this.logoUrl, other.logoUrl) && Intrinsics.areEqual(this.logoPath, other.logoPath) && Intrinsics.areEqual(this.stillUrl, other.stillUrl) && Intrinsics.areEqual(this.runtimeMinutes, other.runtimeMinutes) && Intrinsics.areEqual(this.tagline, other.tagline) && Intrinsics.areEqual(this.productionCompaniesJson, other.productionCompaniesJson) && Intrinsics.areEqual(this.productionCountries, other.productionCountries) && Intrinsics.areEqual(this.status, other.status) && Intrinsics.areEqual(this.originalLanguage, other.originalLanguage) && Intrinsics.areEqual(this.trailersJson, other.trailersJson) && Intrinsics.areEqual(this.actorsJson, other.actorsJson) && Intrinsics.areEqual(this.directorsJson, other.directorsJson) && this.aiDeferred == other.aiDeferred && Intrinsics.areEqual(this.aiRetryAtMs, other.aiRetryAtMs) && this.tmdbDeferred == other.tmdbDeferred;
    }

    @Override
    public final int hashCode() {
        // Starts the multiply-by-31 fold from title. title, overview, source and mediaType are
        // hashed directly because the constructor rejects null for them, while each nullable field
        // adds 0 when null. int overflow simply wraps, which does no harm to a hash.
        int result = this.title.hashCode() * 31;
        result = ((result + (this.originalTitle == null ? 0 : this.originalTitle.hashCode())) * 31 + this.overview.hashCode()) * 31;
        result = (result + (this.year == null ? 0 : this.year.hashCode())) * 31;
        result = (result + (this.tmdbId == null ? 0 : this.tmdbId.hashCode())) * 31;
        result = (result + (this.imdbId == null ? 0 : this.imdbId.hashCode())) * 31;
        result = (result + (this.tvdbId == null ? 0 : this.tvdbId.hashCode())) * 31;
        result = (result + (this.tmdbRating == null ? 0 : this.tmdbRating.hashCode())) * 31;
        result = (result + (this.tmdbVoteCount == null ? 0 : this.tmdbVoteCount.hashCode())) * 31;
        result = (result + (this.posterUrl == null ? 0 : this.posterUrl.hashCode())) * 31;
        result = (result + (this.backdropUrl == null ? 0 : this.backdropUrl.hashCode())) * 31;
        result = ((this.source.hashCode() + result) * 31 + this.mediaType.hashCode()) * 31;
        result = (result + (this.season == null ? 0 : this.season.hashCode())) * 31;
        result = (result + (this.episode == null ? 0 : this.episode.hashCode())) * 31;
        result = (result + (this.seriesName == null ? 0 : this.seriesName.hashCode())) * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so a boolean field always
        // contributes a nonzero term.
        result = ((result + (this.genres == null ? 0 : this.genres.hashCode())) * 31 + Boolean.hashCode(this.isDocumentary)) * 31;
        result = (result + (this.logoUrl == null ? 0 : this.logoUrl.hashCode())) * 31;
        result = (result + (this.logoPath == null ? 0 : this.logoPath.hashCode())) * 31;
        result = (result + (this.stillUrl == null ? 0 : this.stillUrl.hashCode())) * 31;
        result = (result + (this.runtimeMinutes == null ? 0 : this.runtimeMinutes.hashCode())) * 31;
        result = (result + (this.tagline == null ? 0 : this.tagline.hashCode())) * 31;
        result = (result + (this.productionCompaniesJson == null ? 0 : this.productionCompaniesJson.hashCode())) * 31;
        result = (result + (this.productionCountries == null ? 0 : this.productionCountries.hashCode())) * 31;
        result = (result + (this.status == null ? 0 : this.status.hashCode())) * 31;
        result = (result + (this.originalLanguage == null ? 0 : this.originalLanguage.hashCode())) * 31;
        result = (result + (this.trailersJson == null ? 0 : this.trailersJson.hashCode())) * 31;
        result = (result + (this.actorsJson == null ? 0 : this.actorsJson.hashCode())) * 31;
        result = ((result + (this.directorsJson == null ? 0 : this.directorsJson.hashCode())) * 31 + Boolean.hashCode(this.aiDeferred)) * 31;
        result = (result + (this.aiRetryAtMs == null ? 0 : this.aiRetryAtMs.hashCode())) * 31;
        // The last field is added without a further multiply. With every other field fixed,
        // flipping tmdbDeferred from false to true shifts the hash by 1231 - 1237 = -6.
        return Boolean.hashCode(this.tmdbDeferred) + result;
    }

    @Override
    public final String toString() {
        // Prints every field in full, including overview and the *Json strings, so the output can
        // be long.
        return "ScrapeResult(title=" + this.title + ", originalTitle=" + this.originalTitle + ", overview=" + this.overview + ", year=" + this.year + ", tmdbId=" + this.tmdbId + ", imdbId=" + this.imdbId + ", tvdbId=" + this.tvdbId + ", tmdbRating=" + this.tmdbRating + ", tmdbVoteCount=" + this.tmdbVoteCount + ", posterUrl=" + this.posterUrl + ", backdropUrl=" + this.backdropUrl + ", source=" + this.source + ", mediaType=" + this.mediaType + ", season=" + this.season + ", episode=" + this.episode + ", seriesName=" + this.seriesName + ", genres=" + this.genres + ", isDocumentary=" + this.isDocumentary + ", logoUrl=" + this.logoUrl + ", logoPath=" + this.logoPath + ", stillUrl=" + this.stillUrl + ", runtimeMinutes=" + this.runtimeMinutes + ", tagline=" + this.tagline + ", productionCompaniesJson=" + this.productionCompaniesJson + ", productionCountries=" + this.productionCountries + ", status=" + this.status + ", originalLanguage=" + this.originalLanguage + ", trailersJson=" + this.trailersJson + ", actorsJson=" + this.actorsJson + ", directorsJson=" + this.directorsJson + ", aiDeferred=" + this.aiDeferred + ", aiRetryAtMs=" + this.aiRetryAtMs + ", tmdbDeferred=" + this.tmdbDeferred + ")";
    }

    // Each set bit in defaults replaces the matching parameter with its default value.
    public ScrapeResult(String title, String originalTitle, String overview, Integer year, Integer tmdbId, String imdbId, Integer tvdbId, Float tmdbRating, Integer tmdbVoteCount, String posterUrl, String backdropUrl, DataSource source, String mediaType, Integer season, Integer episode, String seriesName, String genres, boolean isDocumentary, String logoUrl, String logoPath, String stillUrl, Integer runtimeMinutes, String tagline, String productionCompaniesJson, String productionCountries, String status, String originalLanguage, String trailersJson, String actorsJson, String directorsJson, Long aiRetryAtMs, int defaults) {
        // Bit n stands for the n-th parameter of the full constructor, counting from 0: 0x2 is
        // originalTitle and the sign bit 0x80000000 is aiRetryAtMs. title, tmdbId, source and
        // mediaType have no bit checked and always pass through. A set bit nulls its field, except
        // overview, which becomes an empty string, and isDocumentary, which becomes false.
        // tmdbDeferred is always false. Example: 0x6000 sets bits 13 and 14, so only season and
        // episode become null.
        this(title, (defaults & 0x2) != 0 ? null : originalTitle, (defaults & 0x4) != 0 ? "" : overview, (defaults & 0x8) != 0 ? null : year, tmdbId, (defaults & 0x20) != 0 ? null : imdbId, (defaults & 0x40) != 0 ? null : tvdbId, (defaults & 0x80) != 0 ? null : tmdbRating, (defaults & 0x100) != 0 ? null : tmdbVoteCount, (defaults & 0x200) != 0 ? null : posterUrl, (defaults & 0x400) != 0 ? null : backdropUrl, source, mediaType, (defaults & 0x2000) != 0 ? null : season, (defaults & 0x4000) != 0 ? null : episode, (defaults & 0x8000) != 0 ? null : seriesName, (defaults & 0x10000) != 0 ? null : genres, (defaults & 0x20000) != 0 ? false : isDocumentary, (defaults & 0x40000) != 0 ? null : logoUrl, (defaults & 0x80000) != 0 ? null : logoPath, (defaults & 0x100000) != 0 ? null : stillUrl, (defaults & 0x200000) != 0 ? null : runtimeMinutes, (defaults & 0x400000) != 0 ? null : tagline, (defaults & 0x800000) != 0 ? null : productionCompaniesJson, (defaults & 0x1000000) != 0 ? null : productionCountries, (defaults & 0x2000000) != 0 ? null : status, (defaults & 0x4000000) != 0 ? null : originalLanguage, (defaults & 0x8000000) != 0 ? null : trailersJson, (defaults & 0x10000000) != 0 ? null : actorsJson, (defaults & 0x20000000) != 0 ? null : directorsJson, (defaults & 0x40000000) == 0, (defaults & 0x80000000) != 0 ? null : aiRetryAtMs, false);
    }
}
