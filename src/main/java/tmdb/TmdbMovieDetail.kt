package tmdb

import kotlinx.serialization.Serializable

/**
 * Only id, original_title and original_language lack defaults, so decoding fails when any of them
 * is absent.
 */
@Serializable
data class TmdbMovieDetail(
    val id: Int,
    val title: String? = null,
    val name: String? = null,
    val original_title: String,
    val original_language: String,
    val overview: String? = null,
    val poster_path: String? = null,
    val backdrop_path: String? = null,
    val release_date: String? = null,
    val first_air_date: String? = null,
    val last_air_date: String? = null,
    val number_of_episodes: Int? = null,
    val number_of_seasons: Int? = null,
    val vote_average: Double? = null,
    val vote_count: Int? = null,
    val popularity: Double? = null,
    val genres: List<TmdbGenre>? = null,
    val production_companies: List<TmdbCompany>? = null,
    val runtime: Int? = null,
    val episode_run_time: List<Int>? = null,
    val status: String? = null,
    val tagline: String? = null,
    val budget: Long? = null,
    val revenue: Long? = null,
    val homepage: String? = null,
    val imdb_id: String? = null,
    val adult: Boolean? = null,
    val video: Boolean? = null,
    val production_countries: List<TmdbCountry>? = null,
    val type: String? = null,
    val credits: TmdbCredits? = null,
    val images: TmdbImages? = null,
    val videos: TmdbVideos? = null,
    val external_ids: TmdbExternalIds? = null,
    val recommendations: TmdbRelatedPage? = null,
    val similar: TmdbRelatedPage? = null,
    val reviews: TmdbReviewsPage? = null,
    val keywords: TmdbKeywordsResponse? = null,
    val belongs_to_collection: TmdbCollectionBrief? = null,
) {
    // original_title is required, so this is never null.
    val displayTitle: String
        get() = title ?: name ?: original_title

    val formattedRuntime: String?
        get() {
            // A null runtime gives null rather than "0h 0m". Example: 135 gives "2h 15m"; 45 gives
            // "0h 45m".
            val minutes = runtime ?: return null
            val hrs = minutes / 60
            val mins = minutes % 60
            return "${hrs}h ${mins}m"
        }

    // release_date wins whenever it is non-null, so an empty release_date yields null without
    // trying first_air_date. Dates shorter than four characters give null; "2019-05-03" gives
    // "2019".
    val releaseYear: String?
        get() = (release_date ?: first_air_date)?.takeIf { it.length >= 4 }?.substring(0, 4)
}
