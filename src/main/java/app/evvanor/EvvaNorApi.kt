/*
 * Declares the suspend Retrofit calls for the drive's open API. Each method takes its full address
 * through @Url, so the caller picks the endpoint: EvvanorResourceResolver builds it with its
 * invoker. Only getUserInfo has a default address. POST methods send a request object as the body,
 * and GET methods send query parameters.
 */
package app.evvanor

import app.pelrevo.EvvaNorDeviceCodeResponse
import app.pelrevo.EvvaNorDownloadUrlResponse
import app.pelrevo.EvvaNorFileDetailResponse
import app.pelrevo.EvvaNorFileListResponse
import app.pelrevo.EvvaNorTokenResponse
import app.pelrevo.EvvaNorUserInfoResponse
import app.pelrevo.EvvaNorVodUrlResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * EvvaNor OpenAPI Retrofit interface
 * Base URL: https://openapi.guangyapan.com/
 */
interface EvvaNorApi {

    @POST
    suspend fun submitRequest(@Url url: String, @Body request: EvvaNorTokenExchangeRequest): EvvaNorTokenResponse

    /**
     * The fixed header marks every call of this POST as a refresh; submitRequest returns the same
     * token response without that header.
     */
    @Headers("X-EvvaNor-Auth-Mode: refresh")
    @POST
    suspend fun refreshToken(@Url url: String, @Body request: EvvaNorRefreshTokenRequest): EvvaNorTokenResponse

    /**
     * The default trims and joins base, prefix and path so exactly one slash separates each part;
     * a null auth leaves the header out.
     */
    @GET
    suspend fun getUserInfo(
        @Url url: String = "https://openapi.guangyapan.com/" + "openapi/v1".trimEnd('/') + "/" +
            "user/get_user_info".trimStart('/'),
        @Header("Authorization") auth: String? = null
    ): EvvaNorUserInfoResponse

    @GET
    suspend fun getFileDetail(
        @Url url: String,
        @Query("fileId") fileId: String
    ): EvvaNorFileDetailResponse

    @GET
    suspend fun getVodDownloadUrl(
        @Url url: String,
        @Query("fileId") fileId: String,
        @Query("bizId") bizId: String,
        @Query("requestId") requestId: String?
    ): EvvaNorVodUrlResponse

    @POST
    suspend fun createTask(@Url url: String, @Body request: EvvaNorTokenPollRequest): EvvaNorTokenResponse

    @POST
    suspend fun getPlaylist(@Url url: String, @Body request: EvvaNorDeviceCodeRequest): EvvaNorDeviceCodeResponse

    /**
     * Retrofit leaves out null query values, so the resolver's null parentId and four null filters
     * are never sent.
     */
    @GET
    suspend fun listFiles(
        @Url url: String,
        @Query("parentId") parentId: String?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("orderBy") orderBy: Int?,
        @Query("sortType") sortType: Int?,
        @Query("fileTypes") fileTypes: String?,
        @Query("resType") resType: Int?
    ): EvvaNorFileListResponse

    @GET
    suspend fun getFileSummary(
        @Url url: String,
        @Query("fileId") fileId: String
    ): EvvaNorDownloadUrlResponse
}
