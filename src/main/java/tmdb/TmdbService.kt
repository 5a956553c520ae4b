/*
 * Declares every TMDB request the app makes: title searches, movie and show details, their
 * alternative titles, images and external ids, seasons and episodes, people, and the paged
 * trending, top-rated, scheduled and discover lists. Each call is a suspend function that returns
 * the decoded body itself, not a Retrofit Response, so a non-2xx answer reaches the caller as a
 * thrown HttpException rather than a value to check. Every list endpoint decodes into the same
 * TmdbSearchResponse, whose entries are TmdbMovieResult; that type reads movies and shows alike
 * through displayTitle and releaseYear.
 */
package tmdb

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The TMDB v3 API (Retrofit, Gson), built in app/di ServiceDefinitions on the metadata base URL
 * ending in "/3/". The key goes in api_key; a null query value is left out of the request.
 * Details append their credits, videos, images, external ids and related lists in one call.
 */
interface TmdbService {
    /**
     * The paths carry no leading slash, so they resolve under the base URL's "/3/"; a leading
     * slash would replace that segment and drop the version.
     */
    @GET("search/movie")
    suspend fun searchMovie(
        @Query("api_key") apiKey: String?,
        @Query("query") query: String,
        @Query("year") year: Int? = null,
        @Query("language") language: String? = null,
        @Query("page") page: Int = 1,
    ): TmdbSearchResponse

    /**
     * Same shape as searchMovie, but TMDB filters shows by first_air_date_year, so the year goes
     * under that name.
     */
    @GET("search/tv")
    suspend fun searchTv(
        @Query("api_key") apiKey: String?,
        @Query("query") query: String,
        @Query("first_air_date_year") year: Int? = null,
        @Query("language") language: String? = null,
        @Query("page") page: Int = 1,
    ): TmdbSearchResponse

    /**
     * The region parameter is named country on the Kotlin side. The default appends DETAIL_APPEND;
     * passing null leaves append_to_response out, so only the bare details come back.
     */
    @GET("movie/{movie_id}")
    suspend fun getMovieDetails(
        @Path("movie_id") movieId: Int,
        @Query("api_key") apiKey: String? = null,
        @Query("language") language: String? = null,
        @Query("region") country: String? = null,
        @Query("append_to_response") appendToResponse: String? = DETAIL_APPEND,
    ): TmdbMovieDetail

    @GET("tv/{series_id}")
    suspend fun getTvDetails(
        @Path("series_id") seriesId: Int,
        @Query("api_key") apiKey: String? = null,
        @Query("language") language: String? = null,
        @Query("region") country: String? = null,
        @Query("append_to_response") appendToResponse: String? = DETAIL_APPEND,
    ): TmdbTvDetail

    /**
     * The movie answer lists its titles under "titles" and the show answer under "results";
     * TmdbAlternativeTitles reads both into results. A null country asks for every country.
     */
    @GET("movie/{movie_id}/alternative_titles")
    suspend fun getMovieAlternativeTitles(
        @Path("movie_id") movieId: Int,
        @Query("api_key") apiKey: String?,
        @Query("country") country: String? = null,
    ): TmdbAlternativeTitles

    @GET("tv/{series_id}/alternative_titles")
    suspend fun getTvAlternativeTitles(
        @Path("series_id") seriesId: Int,
        @Query("api_key") apiKey: String?,
        @Query("country") country: String? = null,
    ): TmdbAlternativeTitles

    /**
     * Only the images for the languages in include_image_language are returned; a null value
     * leaves the parameter out.
     */
    @GET("movie/{movie_id}/images")
    suspend fun getMovieImages(
        @Path("movie_id") movieId: Int,
        @Query("api_key") apiKey: String?,
        @Query("include_image_language") includeImageLanguage: String? = null,
    ): TmdbImages

    @GET("tv/{series_id}/images")
    suspend fun getTvImages(
        @Path("series_id") seriesId: Int,
        @Query("api_key") apiKey: String?,
        @Query("include_image_language") includeImageLanguage: String? = null,
    ): TmdbImages

    /**
     * This returns only the IMDb and TVDB ids, for use without a full details call.
     */
    @GET("tv/{series_id}/external_ids")
    suspend fun getTvExternalIds(
        @Path("series_id") seriesId: Int,
        @Query("api_key") apiKey: String?,
    ): TmdbExternalIds

    /**
     * Each episode in the answer has the TmdbEpisodeBrief shape, the same type that
     * getEpisodeDetail returns for a single episode.
     */
    @GET("tv/{series_id}/season/{season_number}")
    suspend fun getSeasonDetail(
        @Path("series_id") seriesId: Int,
        @Path("season_number") seasonNumber: Int,
        @Query("api_key") apiKey: String?,
        @Query("language") language: String? = null,
    ): TmdbSeasonDetail

    /**
     * The season and episode numbers both go into the path, so both must already be known, for
     * example from the show's season list.
     */
    @GET("tv/{series_id}/season/{season_number}/episode/{episode_number}")
    suspend fun getEpisodeDetail(
        @Path("series_id") seriesId: Int,
        @Path("season_number") seasonNumber: Int,
        @Path("episode_number") episodeNumber: Int,
        @Query("api_key") apiKey: String?,
        @Query("language") language: String? = null,
    ): TmdbEpisodeBrief

    /**
     * Returns just the name and biography for the person screen; the works come from
     * getPersonCombinedCredits.
     */
    @GET("person/{person_id}")
    suspend fun getPersonDetails(
        @Path("person_id") personId: Int,
        @Query("api_key") apiKey: String?,
        @Query("language") language: String? = null,
    ): TmdbPersonDetail

    /**
     * Movies and shows arrive together in one cast list.
     */
    @GET("person/{person_id}/combined_credits")
    suspend fun getPersonCombinedCredits(
        @Path("person_id") personId: Int,
        @Query("api_key") apiKey: String?,
        @Query("language") language: String? = null,
    ): TmdbPersonCredits

    /**
     * This is the only list spanning all media types, so its entries can also be people; mediaType
     * tells them apart.
     */
    @GET("trending/all/day")
    suspend fun getTrendingAllDay(
        @Query("api_key") apiKey: String?,
        @Query("language") language: String? = null,
        @Query("page") page: Int = 1,
    ): TmdbSearchResponse

    /**
     * Movies trending over the week; the request shape matches the other paged lists.
     */
    @GET("trending/movie/week")
    suspend fun getTrendingMoviesWeek(
        @Query("api_key") apiKey: String?,
        @Query("language") language: String? = null,
        @Query("page") page: Int = 1,
    ): TmdbSearchResponse

    @GET("trending/tv/week")
    suspend fun getTrendingTvWeek(
        @Query("api_key") apiKey: String?,
        @Query("language") language: String? = null,
        @Query("page") page: Int = 1,
    ): TmdbSearchResponse

    @GET("movie/top_rated")
    suspend fun getTopRatedMovies(
        @Query("api_key") apiKey: String?,
        @Query("language") language: String? = null,
        @Query("page") page: Int = 1,
    ): TmdbSearchResponse

    @GET("tv/top_rated")
    suspend fun getTopRatedTv(
        @Query("api_key") apiKey: String?,
        @Query("language") language: String? = null,
        @Query("page") page: Int = 1,
    ): TmdbSearchResponse

    @GET("movie/now_playing")
    suspend fun getNowPlayingMovies(
        @Query("api_key") apiKey: String?,
        @Query("language") language: String? = null,
        @Query("page") page: Int = 1,
    ): TmdbSearchResponse

    @GET("movie/upcoming")
    suspend fun getUpcomingMovies(
        @Query("api_key") apiKey: String?,
        @Query("language") language: String? = null,
        @Query("page") page: Int = 1,
    ): TmdbSearchResponse

    @GET("tv/on_the_air")
    suspend fun getTvOnTheAir(
        @Query("api_key") apiKey: String?,
        @Query("language") language: String? = null,
        @Query("page") page: Int = 1,
    ): TmdbSearchResponse

    /**
     * with_genres takes one genre id here, and primary_release_date.lte takes its date as text, in
     * the form TMDB expects.
     */
    @GET("discover/movie")
    suspend fun discoverMovie(
        @Query("api_key") apiKey: String?,
        @Query("language") language: String? = null,
        @Query("sort_by") sortBy: String? = null,
        @Query("page") page: Int = 1,
        @Query("vote_count.gte") minVoteCount: Int? = null,
        @Query("with_runtime.lte") maxRuntimeMinutes: Int? = null,
        @Query("primary_release_date.lte") releaseDateLte: String? = null,
        @Query("with_original_language") originalLanguage: String? = null,
        @Query("with_genres") withGenres: Int? = null,
    ): TmdbSearchResponse

    /**
     * Filters on first_air_date.lte instead of a release date, and can also restrict results to
     * one watch provider id.
     */
    @GET("discover/tv")
    suspend fun discoverTv(
        @Query("api_key") apiKey: String?,
        @Query("language") language: String? = null,
        @Query("sort_by") sortBy: String? = null,
        @Query("page") page: Int = 1,
        @Query("vote_count.gte") minVoteCount: Int? = null,
        @Query("first_air_date.lte") firstAirDateLte: String? = null,
        @Query("with_original_language") originalLanguage: String? = null,
        @Query("with_watch_providers") withWatchProviders: Int? = null,
        @Query("with_genres") withGenres: Int? = null,
    ): TmdbSearchResponse

    companion object {
        /**
         * One comma-separated value, so a details call fetches all eight sub-resources in a single
         * request.
         */
        const val DETAIL_APPEND = "credits,videos,images,external_ids,recommendations,similar,reviews,keywords"
    }
}
