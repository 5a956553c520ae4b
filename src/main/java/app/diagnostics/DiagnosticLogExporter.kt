/*
 * Prepares diagnostic log exports. collectLogs picks recent files from the app's logs directory
 * and passes them, together with this exporter, to MergedSuspendJobs, whose result is cast to the
 * export File. uploadLogs runs a BackgroundTask on the injected dispatcher. writeHeader and
 * buildMetadata produce the fixed text parts: a header with the time, range and limits, and a
 * redacted summary of the device and app.
 */
package app.diagnostics

import app.diagnostics2.LogRedactor
import app.settings.BackgroundTask
import android.content.Context
import android.os.Build
import android.provider.Settings
import java.io.BufferedWriter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import app.diagnostics2.LogHelper
import androidx.room.MergedSuspendJobs
import kotlinx.coroutines.withContext

/**
 * 诊断日志导出工具，写入日志头部并生成设备元数据。
 */
class DiagnosticLogExporter (
        context: Context,
        val dispatcher: CoroutineDispatcher) {
        /**
         * Stores the application context rather than the one passed in, so the exporter never
         * holds a shorter-lived context such as an Activity.
         */
        val context: Context = context.applicationContext

        /**
         * 在注入的调度器上处理日志文件。
         */
        suspend fun uploadLogs(file: File) =
        withContext(dispatcher, BackgroundTask(file, null, 22) as suspend CoroutineScope.() -> Result<Unit>)

        /**
         * Builds the diagnostic export of the last [hours] hours: flushes the file log first, then
         * hands the log files under files/logs modified in that range, oldest first, to the
         * collection job, which writes the redacted export file and returns it.
         */
        suspend fun collectLogs(hours: Int): File {
        // Runs before the directory is listed, and its Boolean result is passed to the job as the
        // fourth argument.
        val flushed = LogHelper.isAvailable()
        // Int times Long is computed as Long, so large hour values cannot overflow Int. For
        // example, hours = 24 sets the cutoff 86,400,000 ms before now. A negative value puts the
        // cutoff in the future, so no files match.
        val cutoff = System.currentTimeMillis() - hours * 3_600_000L
        // listFiles returns null when the directory is missing, which yields an empty list. Files
        // modified exactly at the cutoff are still included.
        val files = File(context.filesDir, "logs").listFiles()
                ?.filter { it.isFile && it.lastModified() >= cutoff }
                ?.sortedBy { it.lastModified() }
                ?: emptyList()
        // Fails with an exception if the job's result is not a File.
        return MergedSuspendJobs(this, files, hours, flushed).invoke(null) as File
        }

        /**
         * 构建导出日志头部。
         *
         * 写入导出时间、时间范围以及大小和行数上限。
         */
        fun writeHeader(
        writer: BufferedWriter,
        hours: Int
        ) {

        // Each header line ends with \n, so each field is written on its own line.
        writer.write("Garretec TV Diagnostic Logs\n")

        // Uses the device's default time zone and locale, so the same moment can print differently
        // on different devices.
        writer.write(
                "Export time: " +
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
                        Date()
                ) + "\n"
        )

        writer.write("Log range: last $hours hours\n")

        writer.write("Size limit: 9MB\n")

        writer.write("Lines limit: 40000\n")

        writer.write("================================================================================\n")
        }

        /**
         * 生成设备与应用元数据，脱敏后返回。
         */
        fun buildMetadata(): String {

        // 当前版本信息
        val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                0
        )

        // longVersionCode exists only from API 28. Older devices fall back to the deprecated Int
        // versionCode.
        val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode.toString()
        } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode.toString()
        }

        // The whole block passes through redaction, including the Android ID, which falls back to
        // "unknown" when it is null. trimIndent removes the shared leading indentation.
        return LogRedactor.redact(
                """
                Platform: TV
                Device model: ${Build.MANUFACTURER} ${Build.MODEL}
                Android version: ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})
                App version: ${packageInfo.versionName} ($versionCode)
                Build type: Release
                Device id: ${Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown"}
                Timezone: ${TimeZone.getDefault().id}
                Language: ${Locale.getDefault().toLanguageTag()}
                Upload time: ${SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())}
                """.trimIndent()
        )
        }
}
