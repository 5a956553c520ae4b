package com.garretec.tv.ui.browsing

import androidx.media3.exoplayer.analytics.d_2
import com.garretec.tv.ui.preference.dsl.OptionsFragment
import com.garretec.tv.ui.preference.dsl.OptionsScreen
import controllers.PreferenceController
import prefs.SettingsController
import app.task.DependencyFactory as LazyInitializer
import screens.ScreenBuilder
import screens.SectionFactory

class DisplayPreferencesScreen : OptionsFragment() {
    val preferenceStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializer(7, this))

    val firstSection by lazy(SectionFactory(this, 0))

    val secondSection by lazy(SectionFactory(this, 1))

    val thirdSection by lazy(SectionFactory(this, 2))

    override val screen: OptionsScreen by d_2(17, this, ScreenBuilder(this, 0))

    /**
     * Only the first section is registered. Accessing it creates the lazy value, and the cast
     * throws if that value is not a SettingsController.
     */
    override fun controllers(): Array<PreferenceController> = arrayOf<PreferenceController>(
        firstSection as SettingsController,
    )
}
