/*
 * Plants DiagnosticLogger first, then emits three info lines. The first two hold build values that
 * are literals in this code. The third lists the data, files and cache directories, the file
 * provider authority, two resource strings and a server address.
 */
package com.garretec.tv

import android.content.Context
import androidx.startup.Initializer
import app.diagnostics2.DiagnosticLogger
import timber.log.Timber

/**
 * 启动初始化器：经 AppStartup 在 Application.onCreate 之前执行，植入日志树并输出构建信息。
 */
class LogInitializer : Initializer<Unit> {

    /**
     * An empty list lets App Startup run this without waiting on any other initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) {
        // Planting it first lets the following lines reach it. GarretecApplication later plants
        // FileLogTree as well, and both trees then receive logs.
        Timber.plant(DiagnosticLogger())
        Timber.i(
            "event=LOG_INIT version=%s build=%s mock=%s diagnostics=%s",
            "1.3.1",
            "release",
            true,
            false,
        )
        Timber.i(
            "[AppVariant] package=%s buildType=%s version=%s versionCode=%d isolatedTestApp=%s debuggable=%s",
            context.packageName,
            "release",
            "1.3.1",
            12,
            false,
            false,
        )
        val dataDir = context.applicationInfo.dataDir
        Timber.i(
            "[AppVariant] dataDir=%s filesDir=%s cacheDir=%s fileProvider=%s searchAuthority=%s accountType=%s server=%s garretecUpdate=%s pgyerUpdate=%s",
            dataDir,
            context.filesDir,
            context.cacheDir,
            "${context.packageName}.fileprovider",
            context.getString(R.string.app_search_suggest_authority),
            context.getString(R.string.app_id),
            "https://api.service.example/",
            true,
            false,
        )
    }
}
