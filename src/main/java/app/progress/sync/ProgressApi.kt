package app.progress.sync

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Progress sync endpoints under `api/user/progress`.
 *
 * Three calls drive the manager:
 *  - [listProgress] — pull changes since a saved cursor, up to `limit` items.
 *  - [postBatch] — submit local outbox events. Each event gets a status
 *    (accepted | stale | invalid).
 *  - [getItem] — fetch one row by media type, TMDB id, season and episode.
 */
interface ProgressApi {

    /** GET /api/user/progress?cursor=&limit= */
    @GET("api/user/progress")
    suspend fun listProgress(
        @Header("Authorization") authorization: String,
        @Query("cursor") cursor: Long,
        @Query("limit") limit: Int
    ): Response<ProgressPullResponse>

    /** POST /api/user/progress/batch */
    @POST("api/user/progress/batch")
    suspend fun postBatch(
        @Header("Authorization") authorization: String,
        @Body body: ProgressBatchRequest
    ): Response<ProgressBatchResponse>

    /** GET /api/user/progress/item?mediaType=&tmdbId=&season=&episode= */
    @GET("api/user/progress/item")
    suspend fun getItem(
        @Header("Authorization") authorization: String,
        @Query("mediaType") mediaType: String,
        @Query("tmdbId") tmdbId: Int,
        @Query("season") season: Int?,
        @Query("episode") episode: Int?
    ): Response<ProgressRecord>

    /**
     * Wraps listProgress with a fixed page size, so callers supply only the auth header and
     * cursor.
     */
    companion object {
        /**
         * Fetches one page of up to 200 items starting at [cursor].
         */
        suspend fun fetchProgress(
            api: ProgressApi,
            authorization: String,
            cursor: Long
        ): Response<ProgressPullResponse> {
            // At most 200 items come back per call; anything beyond that needs another call
            // starting from the returned nextCursorMs.
            return api.listProgress(authorization, cursor, 200)
        }
    }
}
