package api

import retrofit2.http.GET

/**
 * Runtime Keys API 서비스 인터페이스.
 * 서버에서 런타임 키 설정을 가져온다.
 */
interface RuntimeKeyApi {
    /**
     * The relative path resolves against the Retrofit base URL.
     */
    @GET("api/app/runtime-keys")
    suspend fun fetchRuntimeKeys(): RuntimeKeysResponse
}
