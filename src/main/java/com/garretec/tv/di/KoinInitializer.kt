package com.garretec.tv.di

import android.content.Context
import androidx.startup.Initializer
import app.di.StartupAction
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.dsl.KoinAppDeclaration

/**
 * Starts Koin through AppStartup, before Application.onCreate, with the app's modules
 * (StartupAction action 0 declares the Android context and loads them).
 */
class KoinInitializer : Initializer<KoinApplication> {

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    @Suppress("UNCHECKED_CAST")
    override fun create(context: Context): KoinApplication =
        startKoin(StartupAction(context, 0) as KoinAppDeclaration)
}
