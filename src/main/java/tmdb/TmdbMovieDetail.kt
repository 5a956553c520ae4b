/*
 * Holds one movie or TV detail record read by Gson, whose SerializedName annotations map
 * snake_case JSON keys onto these properties. Movie-only fields (title, releaseDate, runtime) and
 * TV-only fields (name, firstAirDate, episode counts) sit side by side, along with nested sections
 * such as credits, images and recommendations. The computed properties pick whichever movie or TV
 * value is present.
 */
package tmdb

import com.google.gson.annotations.SerializedName

/**
 * Nullable properties default to null so absent keys are allowed; originalTitle and
 * originalLanguage have no default.
 */
data class TmdbMovieDetail(
    val id: Int,
    val title: String? = null,
    val name: String? = null,
    @SerializedName("original_title") val originalTitle: String,
    @SerializedName("original_language") val originalLanguage: String,
    val overview: String? = null,
    @SerializedName("poster_path") val posterPath: String? = null,
    @SerializedName("backdrop_path") val backdropPath: String? = null,
    @SerializedName("release_date") val releaseDate: String? = null,
    @SerializedName("first_air_date") val firstAirDate: String? = null,
    @SerializedName("last_air_date") val lastAirDate: String? = null,
    @SerializedName("number_of_episodes") val numberOfEpisodes: Int? = null,
    @SerializedName("number_of_seasons") val numberOfSeasons: Int? = null,
    @SerializedName("vote_average") val voteAverage: Double? = null,
    @SerializedName("vote_count") val voteCount: Int? = null,
    val popularity: Double? = null,
    val genres: List<TmdbGenre>? = null,
    @SerializedName("production_companies") val productionCompanies: List<TmdbCompany>? = null,
    val runtime: Int? = null,
    @SerializedName("episode_run_time") val episodeRunTime: List<Int>? = null,
    val status: String? = null,
    val tagline: String? = null,
    val budget: Long? = null,
    val revenue: Long? = null,
    val homepage: String? = null,
    @SerializedName("imdb_id") val imdbId: String? = null,
    val adult: Boolean? = null,
    val video: Boolean? = null,
    @SerializedName("production_countries") val productionCountries: List<TmdbCountry>? = null,
    val type: String? = null,
    val credits: TmdbCredits? = null,
    val images: TmdbImages? = null,
    val videos: TmdbVideos? = null,
    @SerializedName("external_ids") val externalIds: TmdbExternalIds? = null,
    val recommendations: TmdbRelatedPage? = null,
    val similar: TmdbRelatedPage? = null,
    val reviews: TmdbReviewsPage? = null,
    val keywords: TmdbKeywordsResponse? = null,
    @SerializedName("belongs_to_collection") val belongsToCollection: TmdbCollectionBrief? = null,
) {
    // Falls back from title to name to originalTitle, so a TV record without a title shows its
    // name.
    val displayTitle: String
        get() = title ?: name ?: originalTitle

    val formattedRuntime: String?
        get() {
            // A missing runtime yields null, while a runtime of zero gives "0h 0m".
            val minutes = runtime ?: return null
            // For example, 135 minutes gives 2 hours with 15 left over, formatted as "2h 15m".
            val hrs = minutes / 60
            val mins = minutes % 60
            return "${hrs}h ${mins}m"
        }

    // Prefers releaseDate over firstAirDate and keeps the first four characters, so "2019-05-30"
    // gives "2019"; a shorter string or no date gives null.
    val releaseYear: String?
        get() = (releaseDate ?: firstAirDate)?.takeIf { it.length >= 4 }?.substring(0, 4)
}
