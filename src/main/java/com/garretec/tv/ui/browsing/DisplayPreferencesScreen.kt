package com.garretec.tv.ui.browsing

import kotlin.reflect.KProperty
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

    /** The display preferences store of the screen's id (the builder reads it as an ImageSettingKey). */
    @JvmField
    val sectionsLazy = lazy(SectionFactory(this, 0))

    /** Whether view selection is allowed (the smart view row is shown only then). */
    @JvmField
    val secondLazy = lazy(SectionFactory(this, 2))

    val firstSection by sectionsLazy

    val secondSection by lazy(SectionFactory(this, 1))

    val thirdSection by secondLazy

    val screen: OptionsScreen by prefScreen(ScreenBuilder(this, 0) as OptionsScreen.() -> Unit)

    /** The base class calls this at creation and on any rebuild. */
    override fun createScreen(): OptionsScreen = screen

    /**
     * Only the first section is registered. Accessing it creates the lazy value, and the cast
     * throws if that value is not a SettingsController.
     */
    override fun controllers(): Array<PreferenceController> = arrayOf<PreferenceController>(
        firstSection as SettingsController,
    )

    companion object {
        /** The screen's delegated properties, which the builder's blocks read as Kotlin's do. */
        @JvmField
        val screenProperties: Array<KProperty<*>> = arrayOf(DisplayPreferencesScreen::screen)
    }
}
