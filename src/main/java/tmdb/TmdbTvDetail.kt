/*
 * Holds a TV show's detail record as Gson reads it from JSON, with SerializedName mapping each
 * snake_case key onto a camelCase property. Scalar fields, lists and nested types for credits,
 * images, videos, related pages, reviews and keywords all sit on one class. Two computed getters
 * derive values from the raw fields each time they are read, with nothing cached.
 */
package tmdb

import com.google.gson.annotations.SerializedName

/**
 * Only id, name, originalName and originalLanguage lack defaults, and every other property
 * defaults to null.
 */
data class TmdbTvDetail(
    val id: Int,
    val name: String,
    @SerializedName("original_name") val originalName: String,
    @SerializedName("original_language") val originalLanguage: String,
    val overview: String? = null,
    @SerializedName("poster_path") val posterPath: String? = null,
    @SerializedName("backdrop_path") val backdropPath: String? = null,
    @SerializedName("first_air_date") val firstAirDate: String? = null,   // 首播日期
    @SerializedName("last_air_date") val lastAirDate: String? = null,    // 最终播出日期
    @SerializedName("number_of_episodes") val numberOfEpisodes: Int? = null,  // 总集数
    @SerializedName("number_of_seasons") val numberOfSeasons: Int? = null,   // 总季数
    @SerializedName("vote_average") val voteAverage: Double? = null,
    @SerializedName("vote_count") val voteCount: Int? = null,
    val popularity: Double? = null,
    val genres: List<TmdbGenre>? = null,
    @SerializedName("production_companies") val productionCompanies: List<TmdbCompany>? = null,
    val networks: List<TmdbCompany>? = null,   // 播出平台（与 production_companies 区分）
    @SerializedName("episode_run_time") val episodeRunTime: List<Int>? = null,     // 单集时长
    val seasons: List<TmdbSeasonSummary>? = null, // 季列表
    val status: String? = null,
    val tagline: String? = null,
    val homepage: String? = null,
    @SerializedName("production_countries") val productionCountries: List<TmdbCountry>? = null,
    val type: String? = null,
    val credits: TmdbCredits? = null,
    val images: TmdbImages? = null,
    val videos: TmdbVideos? = null,
    @SerializedName("external_ids") val externalIds: TmdbExternalIds? = null,
    val recommendations: TmdbRelatedPage? = null,
    val similar: TmdbRelatedPage? = null,
    val reviews: TmdbReviewsPage? = null,
    val keywords: TmdbKeywordsResponse? = null
) {
    // Averages every listed episode length and truncates toward zero, so [45, 50] gives 47.5 and
    // then 47. A null list gives null, while an empty list averages to NaN, which toInt turns into
    // 0.
    val averageEpisodeRunTime: Int?
        get() = episodeRunTime?.average()?.toInt()

    // Takes the first four characters when the string has at least four, so a value shaped like
    // YYYY-MM-DD yields its YYYY part. Shorter or null values give null.
    val firstAirYear: String?
        get() = firstAirDate?.takeIf { it.length >= 4 }
            ?.substring(0, 4)
}
