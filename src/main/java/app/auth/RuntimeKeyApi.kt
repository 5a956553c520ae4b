/*
 * Retrofit endpoint fetching runtime keys as a RuntimeKeysResponse.
 */
package app.auth

import retrofit2.http.GET

interface RuntimeKeyApi {
    @GET("api/app/runtime-keys")
    suspend fun getRuntimeKeys(): RuntimeKeysResponse
}
