package com.garretec.tv

import timber.log.Timber

/**
 * Start-up self-check (run by GarretecApplication): confirms that the libraries the app's screens
 * and services are built on can be loaded, and logs any that cannot.
 */
object DependencyValidator {
    private val required = listOf(
        "androidx.media3.exoplayer.ExoPlayer",
        "androidx.leanback.app.BrowseSupportFragment",
        "androidx.room.RoomDatabase",
        "okhttp3.OkHttpClient",
        "org.koin.core.Koin",
        "org.jellyfin.sdk.Jellyfin",
    )

    /** Returns the names of the classes that failed to load; empty when all are present. */
    fun validate(): List<String> {
        val missing = required.filter { name -> runCatching { Class.forName(name) }.isFailure }
        if (missing.isEmpty()) {
            Timber.i("[DependencyValidator] %d dependencies present", required.size)
        } else {
            Timber.w("[DependencyValidator] missing=%s", missing)
        }
        return missing
    }
}
