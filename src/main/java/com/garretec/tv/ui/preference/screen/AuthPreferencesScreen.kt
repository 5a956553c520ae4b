/*
 * Options screen whose createScreen returns the OptionsScreen from the prefScreen delegate. Its
 * labels are read from string resources lazily, on first use, and work started in onViewCreated
 * runs in the view lifecycle scope.
 */
package com.garretec.tv.ui.preference.screen

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.garretec.tv.R
import com.garretec.tv.ui.preference.dsl.OptionsFragment
import kotlinx.coroutines.launch
import prefs.OptionsScreen
import prefs.prefScreen

class AuthPreferencesScreen : OptionsFragment() {

    /**
     * getString needs the fragment attached to a context, so these values must not be first read
     * before attach.
     */
    private val title by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getString(R.string.auth_title) }
    private val overview by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getString(R.string.auth_overview) }
    private val playerState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getString(R.string.auth_player_state) }
    private val pageState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getString(R.string.auth_page_state) }
    /**
     * Kotlin's default lazy mode is also SYNCHRONIZED.
     */
    private val pendingItem by lazy { getString(R.string.auth_playback) }
    private val screen: OptionsScreen by prefScreen { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The coroutine is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { }
    }

    override fun createScreen(): OptionsScreen = screen
}
