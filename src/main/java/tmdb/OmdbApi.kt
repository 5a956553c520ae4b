package tmdb

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The OMDb API (Retrofit, Gson), built on https://www.omdbapi.com/: one lookup by IMDb id, one by
 * title and year.
 */
interface OmdbApi {
    @GET("./")
    suspend fun findByImdbId(@Query("apikey") apiKey: String, @Query("i") imdbId: String): Response<OmdbResponse>

    @GET("./")
    suspend fun searchByTitle(@Query("apikey") apiKey: String, @Query("t") title: String, @Query("y") year: Int?): Response<OmdbResponse>
}
