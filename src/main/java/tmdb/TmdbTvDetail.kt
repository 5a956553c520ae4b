package tmdb

data class TmdbTvDetail(
    val id: Int,
    val name: String,
    val original_name: String,
    val original_language: String,
    val overview: String? = null,
    val poster_path: String? = null,
    val backdrop_path: String? = null,
    val first_air_date: String? = null,   // 首播日期
    val last_air_date: String? = null,    // 最终播出日期
    val number_of_episodes: Int? = null,  // 总集数
    val number_of_seasons: Int? = null,   // 总季数
    val vote_average: Double? = null,
    val vote_count: Int? = null,
    val popularity: Double? = null,
    val genres: List<TmdbGenre>? = null,
    val production_companies: List<TmdbCompany>? = null,
    val networks: List<TmdbCompany>? = null,   // 播出平台（与 production_companies 区分）
    val episode_run_time: List<Int>? = null,     // 单集时长
    val seasons: List<TmdbSeasonSummary>? = null, // 季列表
    val status: String? = null,
    val tagline: String? = null,
    val homepage: String? = null,
    val production_countries: List<TmdbCountry>? = null,
    val type: String? = null,
    val credits: TmdbCredits? = null,
    val images: TmdbImages? = null,
    val videos: TmdbVideos? = null,
    val external_ids: TmdbExternalIds? = null,
    val recommendations: TmdbRelatedPage? = null,
    val similar: TmdbRelatedPage? = null,
    val reviews: TmdbReviewsPage? = null,
    val keywords: TmdbKeywordsResponse? = null
) {
    /**
     * Null only when episode_run_time is absent; an empty list averages to NaN, which toInt turns
     * into 0. Fractions truncate: [45, 50] gives 47.
     */
    val averageEpisodeRunTime: Int?
        get() = episode_run_time?.average()?.toInt()

    /**
     * Takes the first four characters, so "2019-05-12" gives "2019"; null when the date is missing
     * or shorter than four characters.
     */
    val firstAirYear: String?
        get() = first_air_date?.takeIf { it.length >= 4 }
            ?.substring(0, 4)
}
