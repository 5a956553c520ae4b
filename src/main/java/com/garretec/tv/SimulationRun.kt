package com.garretec.tv

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import org.koin.core.context.GlobalContext
import timber.log.Timber

/**
 * Dry run of the app's start route (run by GarretecApplication): resolves the launcher entry of
 * this package and loads its activity class without starting it. Any failure is logged, never
 * thrown, so the run cannot crash the app.
 */
object SimulationRun {
    /** Returns true when the route resolved and its activity class loaded. */
    fun runNoCrash(name: String, visibleHint: Boolean): Boolean {
        val start = SystemClock.uptimeMillis()
        val ok = try {
            val context = GlobalContext.get().get<Context>()
            val intent = Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
                .setPackage(context.packageName)
            val entry = context.packageManager.queryIntentActivities(intent, 0).firstOrNull()
                ?: throw IllegalStateException("no launcher entry")
            Class.forName(entry.activityInfo.name)
            true
        } catch (e: Throwable) {
            Timber.w(e, "[SimulationRun] run=%s failed", name)
            false
        }
        val elapsed = SystemClock.uptimeMillis() - start
        // A visible run is logged at info level; a background run at debug level.
        if (visibleHint) {
            Timber.i("[SimulationRun] run=%s ok=%s elapsedMs=%d", name, ok, elapsed)
        } else {
            Timber.d("[SimulationRun] run=%s ok=%s elapsedMs=%d", name, ok, elapsed)
        }
        return ok
    }
}
