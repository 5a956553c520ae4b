package com.garretec.tv.ui.browsing

import prefs.prefScreen
import com.garretec.tv.ui.preference.dsl.OptionsFragment
import prefs.OptionsScreen
import prefs.PreferenceStore as PreferenceController
import app.settings2.SettingKeys as SettingsController
import app.task.DependencyFactory as LazyInitializer
import app.tasks.DisplayPreferencesBuilder as ScreenBuilder
import app.tasks.DisplayPreferencesSupplier as SectionFactory

class DisplayPreferencesScreen : OptionsFragment() {
    val preferenceStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializer(7, this))

    val firstSection by lazy(SectionFactory(this, 0))

    val secondSection by lazy(SectionFactory(this, 1))

    val thirdSection by lazy(SectionFactory(this, 2))

    val screen: OptionsScreen by prefScreen(ScreenBuilder(this, 0) as OptionsScreen.() -> Unit)

    /** The base class calls this at creation and on any rebuild. */
    override fun createScreen(): OptionsScreen = screen

    /**
     * Only the first section is registered. Accessing it creates the lazy value, and the cast
     * throws if that value is not a SettingsController.
     */
    fun controllers(): Array<PreferenceController> = arrayOf<PreferenceController>(
        firstSection as SettingsController,
    )
}
