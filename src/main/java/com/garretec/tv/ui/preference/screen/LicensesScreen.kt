/*
 * Options screen returning the OptionsScreen built by the prefScreen delegate.
 */
package com.garretec.tv.ui.preference.screen

import com.garretec.tv.ui.preference.dsl.OptionsFragment
import com.mikepenz.aboutlibraries.Libs
import license.getLibs
import prefs.OptionsScreen
import prefs.prefScreen

class LicensesScreen : OptionsFragment() {

    private val screen: OptionsScreen by prefScreen { }
    /**
     * Loaded on first read; resources requires the fragment to be attached.
     */
    private val libs: Libs by lazy { resources.getLibs() }

    override fun createScreen(): OptionsScreen = screen
}
