/*
 * Retrofit service declaring the cloud drive's HTTP calls: user info, paged file listing,
 * streaming playlist fetches, media metadata with download links, and the OAuth device-code,
 * code-exchange and refresh-token requests. Methods marked with @Url take a full endpoint URL from
 * the caller, and the others are resolved against the Retrofit base URL. Every data call sends the
 * access token as a query parameter, so a token must be obtained through the token methods first.
 * The two streaming calls return the raw body unparsed.
 */
package app.baidu

import app.baidu.dto.BaiduDeviceCodeResponse
import app.baidu.dto.BaiduFileListResponse
import app.baidu.dto.BaiduFileMetasResponse
import baidu.dto.BaiduTokenResponse
import baidu.dto.BaiduUserInfoResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface BaiduApi {
    @GET("rest/2.0/xpan/nas")
    suspend fun listNas(
        @Query("method") method: String,
        @Query("access_token") accessToken: String,
    ): BaiduUserInfoResponse

    /**
     * Path and adToken are declared encoded, so Retrofit sends them verbatim and the caller must
     * URL-encode them beforehand, as BaiduStreamResolver does.
     */
    @Streaming
    @GET("rest/2.0/xpan/file")
    suspend fun fetchStream(
        @Query("method") method: String,
        @Query("access_token") accessToken: String,
        @Query("type") type: String,
        @Query("path", encoded = true) path: String,
        @Query("adToken", encoded = true) adToken: String,
    ): okhttp3.ResponseBody

    /**
     * The redirect URI is also passed encoded, so it must already be percent-encoded.
     */
    @GET
    suspend fun exchangeCode(
        @Url url: String,
        @Query("grant_type") grantType: String,
        @Query("code") code: String,
        @Query("client_id") clientId: String,
        @Query("client_secret") clientSecret: String,
        @Query("redirect_uri", encoded = true) redirectUri: String,
    ): BaiduTokenResponse

    @GET
    suspend fun requestAuthorize(
        @Url url: String,
        @Query("response_type") responseType: String,
        @Query("client_id") clientId: String,
        @Query("scope") scope: String,
    ): BaiduDeviceCodeResponse

    @GET
    suspend fun exchangeToken(
        @Url url: String,
        @Query("grant_type") grantType: String,
        @Query("code") code: String,
        @Query("client_id") clientId: String,
        @Query("client_secret") clientSecret: String,
    ): BaiduTokenResponse

    /**
     * Paging is by offset: start is the index of the first entry and limit the page size, so the
     * second page of 100 uses start=100, limit=100.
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
        @Query("web") web: Int,
    ): BaiduFileListResponse

    @Streaming
    @GET("rest/2.0/xpan/file")
    suspend fun getStream(
        @Query("method") method: String,
        @Query("access_token") accessToken: String,
        @Query("type") type: String,
        @Query("path", encoded = true) path: String,
    ): okhttp3.ResponseBody

    @GET
    suspend fun refreshToken(
        @Url url: String,
        @Query("grant_type") grantType: String,
        @Query("refresh_token") refreshToken: String,
        @Query("client_id") clientId: String,
        @Query("client_secret") clientSecret: String,
    ): BaiduTokenResponse

    /**
     * The fsids value is sent as a single string, so the caller must serialize the id list itself.
     */
    @GET("rest/2.0/xpan/multimedia")
    suspend fun getMultimediaLinks(
        @Query("method") method: String,
        @Query("access_token") accessToken: String,
        @Query("fsids") fsids: String,
        @Query("dlink") dlink: Int,
    ): BaiduFileMetasResponse
}
