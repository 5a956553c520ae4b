package config

import android.content.Context
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.acra.ReportField
import org.acra.data.CrashReportData
import org.acra.sender.ReportSender
import org.acra.sender.ReportSenderException

/**
 * Written from its caller (TelemetryService's ACRA sender factory; the class was missing): sends a
 * crash report as text to the configured telemetry server, with the token as a bearer
 * credential when one is set. The report holds the app and device lines, the stack trace and the
 * logcat, which is replaced by "Logs are disabled" unless [enabled] (the syslog switch) is on.
 * Without a server URL nothing is sent.
 */
class TelemetryReportSender(
    @JvmField val serverUrl: String?,
    @JvmField val serverToken: String?,
    @JvmField val enabled: Boolean,
) : ReportSender {

    override fun send(context: Context, errorContent: CrashReportData) {
        val url = serverUrl?.takeIf { it.isNotBlank() } ?: return
        val text = buildString {
            append("app=").append(errorContent.getString(ReportField.APP_VERSION_NAME)).append('\n')
            append("android=").append(errorContent.getString(ReportField.ANDROID_VERSION))
                .append(" device=").append(errorContent.getString(ReportField.PHONE_MODEL)).append('\n')
            append("***Stack Trace***: log=").append(errorContent.getString(ReportField.STACK_TRACE)).append("  \n")
            append("***Logcat***: ")
            if (enabled) append("log=").append(errorContent.getString(ReportField.LOGCAT)) else append("Logs are disabled")
            append('\n')
        }
        val builder = Request.Builder().url(url).post(text.toRequestBody("text/plain; charset=utf-8".toMediaType()))
        serverToken?.takeIf { it.isNotBlank() }?.let { builder.header("Authorization", "Bearer $it") }
        try {
            OkHttpClient().newCall(builder.build()).execute().use { response ->
                if (!response.isSuccessful) throw ReportSenderException("telemetry upload failed: HTTP ${response.code}")
            }
        } catch (e: java.io.IOException) {
            throw ReportSenderException("telemetry upload failed", e)
        }
    }
}
