/*
 * Declares a Retrofit endpoint that posts multipart data to api/logs/upload.
 */
package app.diagnostics

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * 日志上传网络接口。
 */
interface LogUploadService {
        /**
         * The file part has no name in its annotation, so the MultipartBody.Part supplies its own
         * headers.
         */
        @Multipart
        @POST("api/logs/upload")
        suspend fun uploadLogs(

        @Part("metadata")

        metadata: RequestBody,

        @Part

        file: MultipartBody.Part

        ): Response<UploadResponse>
}
