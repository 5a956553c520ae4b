package app.progress

import app.progress.sync.ProgressRecordDto
import app.progress.sync.ProgressPullResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

// ─── Retrofit API ─────────────────────────────────────────────────────────────

/**
 * Cloud-progress contract. The auth token is passed in the `Authorization` header.
 */
interface ProgressApi {

    /**
     * Page through the user's cloud progress starting at `cursor`.
     */
    @GET("api/user/progress")
    suspend fun getProgressPage(
        @Header("Authorization")    authorization: String,
        @Query("cursor")            cursor: Long,
        @Query("limit")             limit: Int = 200,
    ): Response<ProgressPullResponse>

    /**
     * Push outbox events. Per-item status lives in ProgressBatchResponse.results.
     */
    @POST("api/user/progress/batch")
    suspend fun postProgressBatch(
        @Header("Authorization") authorization: String,
        @Body body: ProgressBatchRequest,
    ): Response<ProgressBatchResponse>

    /**
     * Single-item read.
     */
    @GET("api/user/progress/item")
    suspend fun getProgressItem(
        @Header("Authorization") authorization: String,
        @Query("mediaType")      mediaType: String,
        @Query("tmdbId")         tmdbId: Int,
        @Query("season")         season: Int?,
        @Query("episode")        episode: Int?,
    ): Response<ProgressRecordDto?>
}
