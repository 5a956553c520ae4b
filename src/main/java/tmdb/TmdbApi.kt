/*
 * Retrofit interface whose suspend calls fetch movie or TV logo data by numeric id, sending the
 * key as an api_key query parameter.
 */
package tmdb

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TmdbApi {
    @GET("movies/{id}")
    suspend fun getMovie(@Path("id") tmdbId: Int, @Query("api_key") apiKey: String): FanartMovieResponse

    @GET("tv/{id}")
    suspend fun getTv(@Path("id") tvdbId: Int, @Query("api_key") apiKey: String): FanartTvResponse
}
