package com.garretec.tv

import android.os.Build
import timber.log.Timber

/**
 * Opens a diagnostic log session (run by GarretecApplication): writes the build and device facts
 * that each log file needs to be read, once per process.
 */
object DiagnosticLog {
    @Volatile
    var startedAtMs: Long = 0L
        private set

    /** Logs the session header; later calls in the same process do nothing and return false. */
    fun start(): Boolean {
        synchronized(this) {
            if (startedAtMs != 0L) return false
            startedAtMs = System.currentTimeMillis()
        }
        Timber.i(
            "[DiagnosticLog] session start version=%s (%d) build=%s device=%s/%s sdk=%d abi=%s",
            BuildConfig.VERSION_NAME,
            BuildConfig.VERSION_CODE,
            BuildConfig.BUILD_TYPE,
            Build.MANUFACTURER,
            Build.MODEL,
            Build.VERSION.SDK_INT,
            Build.SUPPORTED_ABIS.firstOrNull(),
        )
        return true
    }
}
