/*
 * Declares a Retrofit suspend endpoint that POSTs a multipart request to api/logs/upload with a
 * "metadata" text part and a file part.
 */
package app.logs

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface LogUploadApi {
    
    @Multipart
    @POST("api/logs/upload")
    suspend fun uploadLogs(
        @Part("metadata") metadata: RequestBody,
        @Part file: MultipartBody.Part
    ): Response<UploadResponse>
}
