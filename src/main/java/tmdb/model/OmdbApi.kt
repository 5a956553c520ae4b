package tmdb.model

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The OMDb lookup: by IMDb id, or by title with an optional year; the key goes in the query.
 */
interface OmdbApi {
    @GET("/")
    suspend fun getByImdbId(@Query("apikey") apiKey: String, @Query("i") imdbId: String): Response<OmdbResponse>

    @GET("/")
    suspend fun getByTitle(@Query("apikey") apiKey: String, @Query("t") title: String, @Query("y") year: Int?): Response<OmdbResponse>
}
