package app.scrape

/*
 * ScrapeResult is a Java class with one constructor of 33 arguments. The Kotlin scrapers build and
 * change it the way they would a data class: by named arguments that leave the rest at their
 * defaults, and by copy(). These two functions give them that.
 */

/** The Java constructor itself: a call through this name cannot pick the function below. */
private typealias JavaScrapeResult = ScrapeResult

/**
 * Builds a ScrapeResult; only the title, source and media type are required. aiRetryAtMs comes
 * before aiDeferred here, so this function and the constructor differ in signature.
 */
fun ScrapeResult(
    title: String,
    originalTitle: String? = null,
    overview: String = "",
    year: Int? = null,
    tmdbId: Int? = null,
    imdbId: String? = null,
    tvdbId: Int? = null,
    tmdbRating: Float? = null,
    tmdbVoteCount: Int? = null,
    posterUrl: String? = null,
    backdropUrl: String? = null,
    source: DataSource,
    mediaType: String,
    season: Int? = null,
    episode: Int? = null,
    seriesName: String? = null,
    genres: String? = null,
    isDocumentary: Boolean = false,
    logoUrl: String? = null,
    logoPath: String? = null,
    stillUrl: String? = null,
    runtimeMinutes: Int? = null,
    tagline: String? = null,
    productionCompaniesJson: String? = null,
    productionCountries: String? = null,
    status: String? = null,
    originalLanguage: String? = null,
    trailersJson: String? = null,
    actorsJson: String? = null,
    directorsJson: String? = null,
    aiRetryAtMs: Long? = null,
    aiDeferred: Boolean = false,
    tmdbDeferred: Boolean = false,
): ScrapeResult = JavaScrapeResult(
    title, originalTitle, overview, year, tmdbId, imdbId,
    tvdbId, tmdbRating, tmdbVoteCount, posterUrl, backdropUrl, source,
    mediaType, season, episode, seriesName, genres, isDocumentary,
    logoUrl, logoPath, stillUrl, runtimeMinutes, tagline, productionCompaniesJson,
    productionCountries, status, originalLanguage, trailersJson, actorsJson, directorsJson,
    aiDeferred, aiRetryAtMs, tmdbDeferred,
)

/** A copy of this result with the given fields changed. */
fun ScrapeResult.copy(
    title: String = this.title,
    originalTitle: String? = this.originalTitle,
    overview: String = this.overview,
    year: Int? = this.year,
    tmdbId: Int? = this.tmdbId,
    imdbId: String? = this.imdbId,
    tvdbId: Int? = this.tvdbId,
    tmdbRating: Float? = this.tmdbRating,
    tmdbVoteCount: Int? = this.tmdbVoteCount,
    posterUrl: String? = this.posterUrl,
    backdropUrl: String? = this.backdropUrl,
    source: DataSource = this.source,
    mediaType: String = this.mediaType,
    season: Int? = this.season,
    episode: Int? = this.episode,
    seriesName: String? = this.seriesName,
    genres: String? = this.genres,
    isDocumentary: Boolean = this.isDocumentary,
    logoUrl: String? = this.logoUrl,
    logoPath: String? = this.logoPath,
    stillUrl: String? = this.stillUrl,
    runtimeMinutes: Int? = this.runtimeMinutes,
    tagline: String? = this.tagline,
    productionCompaniesJson: String? = this.productionCompaniesJson,
    productionCountries: String? = this.productionCountries,
    status: String? = this.status,
    originalLanguage: String? = this.originalLanguage,
    trailersJson: String? = this.trailersJson,
    actorsJson: String? = this.actorsJson,
    directorsJson: String? = this.directorsJson,
    aiDeferred: Boolean = this.aiDeferred,
    aiRetryAtMs: Long? = this.aiRetryAtMs,
    tmdbDeferred: Boolean = this.tmdbDeferred,
): ScrapeResult = JavaScrapeResult(
    title, originalTitle, overview, year, tmdbId, imdbId,
    tvdbId, tmdbRating, tmdbVoteCount, posterUrl, backdropUrl, source,
    mediaType, season, episode, seriesName, genres, isDocumentary,
    logoUrl, logoPath, stillUrl, runtimeMinutes, tagline, productionCompaniesJson,
    productionCountries, status, originalLanguage, trailersJson, actorsJson, directorsJson,
    aiDeferred, aiRetryAtMs, tmdbDeferred,
)
