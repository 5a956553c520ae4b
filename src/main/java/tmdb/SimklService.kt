/*
 * Declares SIMKL HTTP calls for Retrofit: searchIds turns a TMDB or IMDb id into a list of hits,
 * and getDetails fetches one entry by kind and id.
 */
package tmdb

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** Auth goes via ?client_id=. */
internal interface SimklService {

    /**
     * Retrofit omits a query parameter whose value is null, so tmdb or imdb can be sent alone.
     */
    @GET("search/id")
    suspend fun searchIds(
        @Query("tmdb") tmdb: Int?,
        @Query("imdb") imdb: String?,
        @Query("client_id") client: String,
    ): List<SimklSearchResult>

    @GET("{kind}/{id}")
    suspend fun getDetails(
        @Path("kind") kind: String,
        @Path("id") id: Long,
        @Query("client_id") client: String,
        @Query("extended") extended: String,
    ): SimklDetail?
}
