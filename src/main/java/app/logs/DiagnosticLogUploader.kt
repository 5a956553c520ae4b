/*
 * Moves log-file uploads onto an injected dispatcher and builds the text that goes with a
 * diagnostic bundle. buildMetadata collects device, app, locale and time details into one block
 * and passes the whole block through RedactionRules before returning it. writeHeader writes a
 * fixed banner to a writer the caller supplies. The class holds only the application context and
 * the dispatcher, so its methods share no mutable state and can be called in any order.
 */
package app.logs

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.httplog.RedactionRules
import java.io.BufferedWriter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * 诊断日志上传器
 * 负责文件上传和Metadata收集
 */
class DiagnosticLogUploader(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher
) {
    
    /**
     * Keeps the application context rather than the one passed in, so holding this object does not
     * keep an Activity alive.
     */
    private val context: Context = context.applicationContext
    
    /**
     * 上传日志文件
     * @param logFile 要上传的日志文件
     */
    suspend fun uploadFile(logFile: File): Result<UploadResponse> {
        // Runs on ioDispatcher so the caller's thread is not blocked by the upload, and returns
        // its Result unchanged.
        return withContext(ioDispatcher) {
            uploadLogFile(
                file = logFile,
            )
        }
    }

    /**
     * 构建日志Metadata头部
     */
    fun buildMetadata(): String {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // longVersionCode exists only from API 28 (P); older devices fall back to the deprecated
        // Int versionCode.
        val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode.toString()
        } else {
            @Suppress("DEPRECATION")
            packageInfo.versionCode.toString()
        }

        // trimMargin drops everything up to each leading '|', leaving one "Key: value" line per
        // field.
        val metadata = """
            |Platform: TV
            |Device model: ${Build.MANUFACTURER} ${Build.MODEL}
            |Android version: ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})
            |App version: ${packageInfo.versionName} ($versionCode)
            |Build type: Release
            |Device id: ${Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown"}
            |Timezone: ${TimeZone.getDefault().id}
            |Language: ${Locale.getDefault().toLanguageTag()}
            |Upload time: ${SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())}
            """.trimMargin()
        
        // 对整个metadata进行脱敏处理
        return RedactionRules.redact(metadata)
    }

    /**
     * 写入诊断包头部信息
     */
    fun writeHeader(
        writer: BufferedWriter,
        timeRange: Int
    ) {
        writer.write("Vexlo Diagnostic Logs\n")
        writer.write("Export time: ${SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())}\n")
        writer.write("Log range: last ${timeRange} hours\n")
        writer.write("Size limit: 9MB\n")
        writer.write("Lines limit: 40000\n")
        writer.write("================================================================================\n")
    }
}
