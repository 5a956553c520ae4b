/*
 * Base leanback preference fragment whose rows come from an OptionsScreen supplied by the
 * subclass's createScreen. onCreatePreferences binds that screen to a newly created preference
 * screen. On each resume after the first, a subclass returning true from shouldRebuild gets a
 * fresh OptionsScreen bound into the existing preference screen; otherwise the current screen's
 * confidence is refreshed. Every resume logs the screen and its leaf preferences, and every stop
 * commits each store returned by controllers().
 */
package com.garretec.tv.ui.preference.dsl

import android.os.Bundle
import androidx.leanback.preference.LeanbackPreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import focus.FocusTarget
import kotlinx.coroutines.runBlocking
import prefs.OptionsScreen
import prefs.PreferenceStore
import prefs.commit
import timber.log.Timber

/**
 * LeanbackPreferenceFragmentCompat designed to be used with our Options DSL.
 */
abstract class OptionsFragment : LeanbackPreferenceFragmentCompat() {

    /**
     * The most recently bound OptionsScreen; cleared in onDestroy.
     */
    protected var currentScreen: OptionsScreen? = null

    /**
     * False until the end of the first onResume, so the resume that follows onCreatePreferences
     * never rebuilds the screen.
     */
    private var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        runBlocking { }
        super.onCreate(savedInstanceState)
    }

    override fun onStop() {
        super.onStop()
        // runBlocking holds the calling thread until every store's commit has finished, in array
        // order.
        runBlocking { controllers().forEach { it.commit() } }
    }

    override fun onResume() {
        super.onResume()
        if (isLoading && shouldRebuild()) {
            reloadScreen()
        } else {
            currentScreen?.confidence?.refresh()
        }
        Timber.i(
            "[PreferenceDependencies] resume screen=%s resumedBefore=%s rebuild=%s rows=%d focus=%s",
            this.javaClass.simpleName,
            isLoading,
            shouldRebuild(),
            preferenceManager.preferenceScreen?.preferenceCount ?: 0,
            activity?.currentFocus?.javaClass?.simpleName,
        )
        // Runs after any rebuild, so the log shows the rows as they now are.
        preferenceManager.preferenceScreen?.let { logPreferences(it) }
        isLoading = true
    }

    override fun onDestroy() {
        currentScreen = null
        super.onDestroy()
    }

    protected open fun shouldRebuild(): Boolean = false

    /** The server-kept preference stores that the screen edits, saved when it stops. */
    open fun controllers(): Array<PreferenceStore> = emptyArray()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val screen = createScreen()
        currentScreen = screen
        val manager = preferenceManager
        // Built with the OptionsScreen's context, not the fragment's.
        val newScreen = manager.createPreferenceScreen(screen.context)
        screen.bind(manager, newScreen)
        preferenceScreen = newScreen
    }

    protected abstract fun createScreen(): OptionsScreen

    protected open val focusTargets: Array<FocusTarget<*>> = emptyArray()

    /**
     * Recurses into nested groups and logs only leaf preferences, never the groups themselves.
     */
    private fun logPreferences(group: PreferenceGroup) {
        for (index in 0 until group.preferenceCount) {
            val preference = group.getPreference(index)
            if (preference is PreferenceGroup) {
                logPreferences(preference)
            } else {
                Timber.d(
                    "[PreferenceDependencies] screen=%s title=%s enabled=%s visible=%s",
                    this.javaClass.simpleName,
                    preference.title,
                    preference.isEnabled,
                    preference.isVisible,
                )
            }
        }
    }

    private fun reloadScreen() {
        val screen = createScreen()
        currentScreen = screen
        // Rebinds into the preference screen already shown instead of creating a new one as
        // onCreatePreferences does.
        screen.bind(preferenceManager, preferenceManager.preferenceScreen)
    }

}
