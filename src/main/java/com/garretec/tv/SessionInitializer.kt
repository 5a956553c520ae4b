/*
 * Once Koin is ready, launches SessionPrewarmer.execute on IO in the process lifecycle scope so
 * that create returns immediately.
 */
package com.garretec.tv

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.startup.AppInitializer
import androidx.startup.Initializer
import com.garretec.tv.di.KoinInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SessionInitializer : Initializer<Unit> {

    /**
     * Listing KoinInitializer makes App Startup run it before this create.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(KoinInitializer::class.java)

    override fun create(context: Context) {
        // AppInitializer returns the already-initialized component instead of creating a second
        // one.
        val koin = AppInitializer.getInstance(context)
            .initializeComponent(KoinInitializer::class.java).koin
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
            koin.get<SessionPrewarmer>().execute()
        }
    }
}
