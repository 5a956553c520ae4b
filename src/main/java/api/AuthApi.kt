/*
 * Declares the Retrofit HTTP endpoints for sign-up, login, token refresh, logout, password reset
 * and change, the user profile, favorites and TV pairing. Each method is a suspend call. Its
 * relative path resolves against the Retrofit base URL, and its body and result map to the bd
 * types. The pairing calls run in order: create, poll by id until approved, then exchange for
 * tokens or cancel. Poll, exchange and cancel each send the pairing secret in a
 * PairingExchangeRequest.
 */
package api

import bd.AuthResponse
import bd.AddFavoriteResponse
import bd.ChangePasswordRequest
import bd.FavoriteCheckResponse
import bd.FavoriteListResponse
import bd.FavoriteRequest
import bd.LoginRequest
import bd.PairingExchangeRequest
import bd.PairingInfo
import bd.PairingPollResponse
import bd.PairingRequest
import bd.RefreshResponse
import bd.RefreshTokenRequest
import bd.RegisterRequest
import bd.ResetCodeResponse
import bd.ResetPasswordRequest
import bd.SendCodeRequest
import bd.SignOutRequest
import bd.UserProfile
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AuthApi {
    @POST("api/auth/register")
    suspend fun register(@Body req: RegisterRequest): AuthResponse

    @POST("api/auth/send-verification-code")
    suspend fun sendVerificationCode(@Body req: SendCodeRequest): ResetCodeResponse

    @POST("api/auth/login")
    suspend fun login(@Body req: LoginRequest): AuthResponse

    @POST("api/auth/refresh-token")
    suspend fun refreshToken(@Body req: RefreshTokenRequest): RefreshResponse

    @POST("api/auth/logout")
    suspend fun logout(@Body req: SignOutRequest)

    @GET("api/user/profile")
    suspend fun getProfile(): UserProfile

    @POST("api/auth/send-reset-code")
    suspend fun sendResetCode(@Body req: SendCodeRequest): ResetCodeResponse

    @POST("api/auth/reset-password")
    suspend fun resetPassword(@Body req: ResetPasswordRequest)

    @PUT("api/user/password")
    suspend fun changePassword(@Body req: ChangePasswordRequest)

    @PUT("api/user/profile")
    suspend fun updateProfile(@Body body: Map<String, @JvmSuppressWildcards String>): UserProfile

    @GET("api/user/favorites")
    suspend fun getFavorites(): FavoriteListResponse

    @POST("api/user/favorites")
    suspend fun addFavorite(@Body request: FavoriteRequest): AddFavoriteResponse

    /**
     * Both values go into the query string, so tmdbId=550 and mediaType=movie give
     * api/user/favorites/check?tmdbId=550&mediaType=movie.
     */
    @GET("api/user/favorites/check")
    suspend fun checkFavorite(
        @Query("tmdbId") tmdbId: Int,
        @Query("mediaType") mediaType: String,
    ): FavoriteCheckResponse

    @POST("api/auth/tv/pairings")
    suspend fun createPairing(@Body request: PairingRequest): PairingInfo

    /**
     * The id fills the {id} path segment, and the body carries the secret that belongs to that id.
     */
    @POST("api/auth/tv/pairings/{id}/poll")
    suspend fun pollPairing(
        @Path("id") id: String,
        @Body request: PairingExchangeRequest,
    ): PairingPollResponse

    @POST("api/auth/tv/pairings/{id}/exchange")
    suspend fun exchangePairing(
        @Path("id") id: String,
        @Body request: PairingExchangeRequest,
    ): AuthResponse

    @POST("api/auth/tv/pairings/{id}/cancel")
    suspend fun cancelPairing(
        @Path("id") id: String,
        @Body request: PairingExchangeRequest,
    ): PairingPollResponse
}
