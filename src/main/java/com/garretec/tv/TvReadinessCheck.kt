package com.garretec.tv

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import org.koin.core.context.GlobalContext
import timber.log.Timber

/**
 * Start-up check (run by GarretecApplication) of whether the device runs in TV mode with the
 * leanback feature the app's screens are made for.
 */
object TvReadinessCheck {
    /** Returns true when the device is in TV mode and has the leanback feature. */
    fun check(): Boolean {
        val context = GlobalContext.get().get<Context>()
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
        val television = uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
        val leanback = context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
        Timber.i("[TvReadiness] television=%s leanback=%s", television, leanback)
        return television && leanback
    }
}
