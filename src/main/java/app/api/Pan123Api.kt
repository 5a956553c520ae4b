/*
 * Declares Retrofit endpoints under api/cloud/norriren: status and capability checks, paged file
 * listing, play-URL requests, OAuth session creation and status checks, and listing or deleting
 * sessions. Every method is a suspend function, so it must be called from a coroutine, and every
 * response comes wrapped in Pan123Envelope. The paths are relative, so they resolve against the
 * base URL of the Retrofit instance that builds this interface.
 */
package app.api

import pan123.dto.Pan123StatusResponse
import pan123.dto.Pan123CapabilityData
import pan123.dto.Pan123Envelope
import pan123.dto.FileListResponse
import pan123.dto.OAuthSessionRequest
import pan123.dto.OAuthSessionResponse
import pan123.dto.OAuthStatusResponse
import pan123.dto.PlayUrlRequest
import pan123.dto.PlaybackUrlResponse
import pan123.dto.Pan123SessionsResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface Pan123Api {

    @GET("api/cloud/norriren/status")
    suspend fun getStatus(): Pan123Envelope<Pan123StatusResponse>

    @GET("api/cloud/norriren/capability")
    suspend fun getCapability(
        @Query("sourceId") sourceId: String?,
        @Query("bindingId") bindingId: String?,
        @Query("fileId") fileId: String?,
        @Query("forceRefresh") forceRefresh: Boolean
    ): Pan123Envelope<Pan123CapabilityData>

    @GET("api/cloud/norriren/files")
    suspend fun listFiles(
        @Query("sourceId") sourceId: String,
        @Query("bindingId") bindingId: String,
        @Query("parentFileId") parentFileId: String?,
        @Query("lastFileId") lastFileId: String?,
        @Query("limit") limit: Int,
        @Query("forceRefresh") forceRefresh: Boolean
    ): Pan123Envelope<FileListResponse>

    @POST("api/cloud/norriren/files/{fileId}/play-url")
    suspend fun requestPlayUrl(
        @Path("fileId") fileId: String,
        @Body body: PlayUrlRequest
    ): Pan123Envelope<PlaybackUrlResponse>

    @GET("api/cloud/norriren/oauth/status")
    suspend fun getOAuthStatus(@Query("state") state: String): Pan123Envelope<OAuthStatusResponse>

    @POST("api/cloud/norriren/oauth/session")
    suspend fun createOAuthSession(@Body body: OAuthSessionRequest): Pan123Envelope<OAuthSessionResponse>

    @GET("api/cloud/norriren/sessions")
    suspend fun listSessions(): Pan123Envelope<Pan123SessionsResponse>

    @DELETE("api/cloud/norriren/sessions/{sessionId}")
    suspend fun deleteSession(@Path("sessionId") sessionId: String): Pan123Envelope<Unit>
}
