/*
 * Declares the Retrofit calls made to the Baidu XPAN service; Retrofit generates the
 * implementation, and each suspend method returns the decoded body or throws, such as
 * HttpException on a non-2xx status. The authorization and token methods take their whole endpoint
 * through @Url, while the data methods use paths relative to the Retrofit base URL and send the
 * access token as a query parameter. Parameters marked encoded = true are sent as given, so
 * callers must percent-encode them first, as StreamResolver does with URLEncoder. The two
 * @Streaming downloads return an unbuffered ResponseBody that the caller must read and close.
 */
package app.baidu2

import app.baidu.dto.BaiduDeviceCodeResponse
import app.baidu.dto.BaiduFileListResponse
import app.baidu.dto.BaiduFileMetasResponse
import baidu.dto.BaiduTokenResponse
import baidu.dto.BaiduUserInfoResponse
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Low-level Retrofit interface for Baidu XPAN APIs.
 */
interface BaiduApi {
    /**
     * Sends response_type, client_id and scope as query parameters to the URL passed in, which
     * replaces the base URL and so may be absolute, and decodes the reply as a
     * BaiduDeviceCodeResponse.
     */
    @GET
    suspend fun authorize(
        @Url url: String,
        @Query("response_type") responseType: String,
        @Query("client_id") clientId: String,
        @Query("scope") scope: String
    ): BaiduDeviceCodeResponse

    /**
     * Exchanges a code for a token pair.
     */
    @GET
    suspend fun getAccessToken(
        @Url url: String,
        @Query("grant_type") grantType: String,
        @Query("code") code: String,
        @Query("client_id") clientId: String,
        @Query("client_secret") clientSecret: String
    ): BaiduTokenResponse

    /**
     * Exchanges a code plus redirect_uri for a token pair.
     */
    @GET
    suspend fun getAccessTokenWithRedirect(
        @Url url: String,
        @Query("grant_type") grantType: String,
        @Query("code") code: String,
        @Query("client_id") clientId: String,
        @Query("client_secret") clientSecret: String,
        @Query("redirect_uri", encoded = true) redirectUri: String
    ): BaiduTokenResponse

    /**
     * Refresh access_token.
     */
    @GET
    suspend fun refreshAccessToken(
        @Url url: String,
        @Query("grant_type") grantType: String,
        @Query("refresh_token") refreshToken: String,
        @Query("client_id") clientId: String,
        @Query("client_secret") clientSecret: String
    ): BaiduTokenResponse

    /**
     * GET /rest/2.0/xpan/nas
     */
    @GET("rest/2.0/xpan/nas")
    suspend fun getNasInfo(
        @Query("method") method: String,
        @Query("access_token") accessToken: String
    ): BaiduUserInfoResponse

    /**
     * GET /rest/2.0/xpan/file
     * Common params: method, access_token, dir, start, limit, order, desc, web
     */
    @GET("rest/2.0/xpan/file")
    suspend fun listFiles(
        @Query("method") method: String,
        @Query("access_token") accessToken: String,
        @Query("dir") dir: String,
        @Query("start") start: Int,
        @Query("limit") limit: Int,
        @Query("order") order: String,
        @Query("desc") desc: Int,
        @Query("web") web: Int
    ): BaiduFileListResponse

    /**
     * GET /rest/2.0/xpan/file?method=streaming
     */
    @Streaming
    @GET("rest/2.0/xpan/file")
    suspend fun downloadFile(
        @Query("method") method: String,
        @Query("access_token") accessToken: String,
        @Query("type") type: String,
        @Query("path", encoded = true) path: String // Must be %-encoded
    ): ResponseBody

    /**
     * GET /rest/2.0/xpan/file?method=streaming&adToken=xxx
     */
    @Streaming
    @GET("rest/2.0/xpan/file")
    suspend fun downloadWithAdToken(
        @Query("method") method: String,
        @Query("access_token") accessToken: String,
        @Query("type") type: String,
        @Query("path", encoded = true) path: String,
        @Query("adToken", encoded = true) adToken: String
    ): ResponseBody

    /**
     * GET /rest/2.0/xpan/multimedia
     */
    @GET("rest/2.0/xpan/multimedia")
    suspend fun getMultimediaInfo(
        @Query("method") method: String,
        @Query("access_token") accessToken: String,
        @Query("fsids") fsids: String,
        @Query("dlink") dlink: Int
    ): BaiduFileMetasResponse
}
