/*
 * Declares the Retrofit calls for login, registration, TV QR pairing, token refresh, logout,
 * verification and reset codes, profile and favorites, each a suspend function returning the
 * decoded body. Paths have no leading slash, so they resolve under the Retrofit base URL's path.
 * The poll, exchange and cancel pairing calls all take the pairing id in the path and the same
 * TvLoginPollRequest body. TvQrPairingController polls until the pairing is approved, then
 * exchanges it for tokens, and cancels it remotely on an explicit cancel.
 */
package app.auth

import account.AuthResponse
import account.ChangePasswordRequest
import account.CreateTvLoginPairingRequest
import account.FavoriteCheckResponse
import account.FavoriteListResponse
import account.FavoriteRequest
import account.FavoriteToggleResponse
import account.LoginRequest
import account.LogoutRequest
import account.RefreshTokenRequest
import account.RegisterRequest
import account.ResetPasswordRequest
import account.SendCodeRequest
import account.SendCodeResponse
import account.TokenResponse
import account.TvLoginPairingResponse
import account.TvLoginPollRequest
import account.TvLoginStatusResponse
import account.User
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AuthApi {
    @POST("api/auth/login") suspend fun login(@Body req: LoginRequest): AuthResponse
    @POST("api/auth/register") suspend fun register(@Body req: RegisterRequest): AuthResponse
    @POST("api/auth/tv/pairings") suspend fun createPairing(@Body request: CreateTvLoginPairingRequest): TvLoginPairingResponse
    @POST("api/auth/tv/pairings/{id}/poll") suspend fun pollPairing(@Path("id") id: String, @Body request: TvLoginPollRequest): TvLoginStatusResponse
    @POST("api/auth/tv/pairings/{id}/exchange") suspend fun exchangePairing(@Path("id") id: String, @Body request: TvLoginPollRequest): AuthResponse
    @POST("api/auth/tv/pairings/{id}/cancel") suspend fun cancelPairing(@Path("id") id: String, @Body request: TvLoginPollRequest): TvLoginStatusResponse
    @POST("api/auth/refresh-token") suspend fun refreshToken(@Body req: RefreshTokenRequest): TokenResponse
    /**
     * Declared with no return type, so callers see only completion or a thrown error.
     */
    @POST("api/auth/logout") suspend fun logout(@Body req: LogoutRequest)
    @POST("api/auth/send-verification-code") suspend fun sendVerificationCode(@Body req: SendCodeRequest): SendCodeResponse
    @POST("api/auth/send-reset-code") suspend fun sendResetCode(@Body req: SendCodeRequest): SendCodeResponse
    @POST("api/auth/reset-password") suspend fun resetPassword(@Body req: ResetPasswordRequest)
    @GET("api/user/profile") suspend fun getProfile(): User
    /**
     * The map is sent as a flat JSON object of string fields.
     */
    @PUT("api/user/profile") suspend fun updateProfile(@Body body: Map<String, String>): User
    @PUT("api/user/password") suspend fun changePassword(@Body req: ChangePasswordRequest)
    @GET("api/user/favorites") suspend fun getFavorites(): FavoriteListResponse
    @POST("api/user/favorites") suspend fun addFavorite(@Body request: FavoriteRequest): FavoriteToggleResponse
    /**
     * Both values go in the query string as tmdbId and mediaType.
     */
    @GET("api/user/favorites/check") suspend fun checkFavorite(@Query("tmdbId") tmdbId: Int, @Query("mediaType") mediaType: String): FavoriteCheckResponse
}
