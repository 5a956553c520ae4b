package tmdb

import annotations3.ClassMarkerBinary

/**
 * Entry that can be converted to `TmdbMovieResult`.
 */
@ClassMarkerBinary
internal data class TmdbPersonWork(
    val id: Int,
    val media_type: String?,
    val title: String?,
    val name: String?,
    val overview: String?,
    val poster_path: String?,
    val backdrop_path: String?,
    val release_date: String?,
    val first_air_date: String?,
    val vote_average: Double?,
    val vote_count: Int?,
    val popularity: Double?,
    val adult: Boolean?,
) {
    /**
     * The person-work entry has no language field, so original_language gets an empty placeholder.
     * Every other field passes through unchanged, nulls included.
     */
    fun toMediaItem() = TmdbMovieResult(
        id = id, title = title, name = name, original_language = "", overview = overview,
        poster_path = poster_path, backdrop_path = backdrop_path,
        release_date = release_date, first_air_date = first_air_date,
        vote_average = vote_average, vote_count = vote_count,
        popularity = popularity, adult = adult, media_type = media_type,
    )
}
