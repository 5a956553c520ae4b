/*
 * A Retrofit service for the backend endpoints under api/cloud/norriren. It covers status, listing
 * and deleting sessions, creating and polling OAuth sessions, capability checks, paged file
 * listing and resolving play URLs. Every call is a suspend function, and each response comes
 * wrapped in an Envelope.
 */
package cloud.norriren

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface Pan123Api {
    @GET("api/cloud/norriren/status")
    suspend fun getStatus(): pan123.dto.Envelope<pan123.dto.Pan123StatusResponse>

    @GET("api/cloud/norriren/sessions")
    suspend fun listSessions(): pan123.dto.Envelope<pan123.dto.Pan123SessionsResponse>

    /**
     * Retrofit substitutes sessionId into the path and URL-encodes it.
     */
    @DELETE("api/cloud/norriren/sessions/{sessionId}")
    suspend fun deleteSession(
        @Path("sessionId") sessionId: String
    ): pan123.dto.Envelope<Unit>

    @GET("api/cloud/norriren/oauth/status")
    suspend fun getOauthStatus(
        @Query("state") state: String
    ): pan123.dto.Envelope<pan123.dto.OAuthStatusResponse>

    /**
     * Retrofit leaves a null query value out of the URL, so any of the source, binding or file ids
     * can be omitted.
     */
    @GET("api/cloud/norriren/capability")
    suspend fun getCapability(
        @Query("sourceId") sourceId: String?,
        @Query("bindingId") bindingId: String?,
        @Query("fileId") fileId: String?,
        @Query("forceRefresh") forceRefresh: Boolean
    ): pan123.dto.Envelope<pan123.dto.CapabilityData>

    @POST("api/cloud/norriren/oauth/session")
    suspend fun createOauthSession(
        @Body req: pan123.dto.OAuthSessionRequest
    ): pan123.dto.Envelope<pan123.dto.OAuthSessionResponse>

    /**
     * lastFileId and limit carry the paging cursor and the page size. A null parentFileId or
     * lastFileId is dropped from the query.
     */
    @GET("api/cloud/norriren/files")
    suspend fun listFiles(
        @Query("sourceId") sourceId: String,
        @Query("bindingId") bindingId: String,
        @Query("parentFileId") parentFileId: String?,
        @Query("lastFileId") lastFileId: String?,
        @Query("limit") limit: Int,
        @Query("forceRefresh") forceRefresh: Boolean
    ): pan123.dto.Envelope<pan123.dto.FileListResponse>

    @POST("api/cloud/norriren/files/{fileId}/play-url")
    suspend fun getPlayUrl(
        @Path("fileId") fileId: String,
        @Body req: pan123.dto.PlayUrlRequest
    ): pan123.dto.Envelope<pan123.dto.PlaybackUrlResponse>
}
