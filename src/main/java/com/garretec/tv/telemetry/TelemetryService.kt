/*
 * Supplies ACRA with a report sender whose server URL, token and syslog flag come from the private
 * "telemetry" shared preferences. The preferences are read every time ACRA calls create, so a
 * sender built later picks up changed values.
 */
package com.garretec.tv.telemetry

import android.content.Context
import config.TelemetryReportSender
import org.acra.config.CoreConfiguration
import org.acra.sender.ReportSender
import org.acra.sender.ReportSenderFactory
import app.settings.CrashReportSettings

/**
 * ACRA 上报发送器工厂，从 "telemetry" 偏好中读取上报配置
 * @see CrashReportSettings.serverUrl
 * @see CrashReportSettings.serverToken
 * @see CrashReportSettings.syslogEnabled
 */
class TelemetryService {
    class AcraReportSenderFactory : ReportSenderFactory {
        /**
         * Delegates to the ReportSenderFactory default, so enablement follows ACRA's own
         * configuration check.
         */
        override fun enabled(config: CoreConfiguration): Boolean = super.enabled(config)

        override fun create(context: Context, config: CoreConfiguration): ReportSender {
            val prefs = context.getSharedPreferences("telemetry", Context.MODE_PRIVATE)
            val serverUrl = prefs?.getString(CrashReportSettings.serverUrl.name, null)
            val serverToken = prefs?.getString(CrashReportSettings.serverToken.name, null)
            // A missing syslog entry, or a null preferences object, gives false. The URL and token
            // stay null when absent and are passed through to the sender as null.
            val syslogEnabled = prefs?.getBoolean(CrashReportSettings.syslogEnabled.name, false) ?: false
            return TelemetryReportSender(serverUrl, serverToken, syslogEnabled)
        }
    }
}
