package com.garretec.tv.ui.browsing

import kotlin.reflect.KProperty
import prefs.prefScreen
import com.garretec.tv.ui.preference.dsl.OptionsFragment
import prefs.OptionsScreen
import prefs.PreferenceStore
import app.settings2.SettingKeys
import app.task.DependencyFactory
import app.tasks.DisplayPreferencesBuilder
import app.tasks.DisplayPreferencesSupplier

class DisplayPreferencesScreen : OptionsFragment() {
    val preferenceStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyFactory(7, this))

    /** The display preferences store of the screen's id (the builder reads it as an ImageSettingKey). */
    @JvmField
    val sectionsLazy = lazy(DisplayPreferencesSupplier(this, 0))

    /** Whether view selection is allowed (the smart view row is shown only then). */
    @JvmField
    val secondLazy = lazy(DisplayPreferencesSupplier(this, 2))

    val firstSection by sectionsLazy

    val secondSection by lazy(DisplayPreferencesSupplier(this, 1))

    val thirdSection by secondLazy

    val screen: OptionsScreen by prefScreen(DisplayPreferencesBuilder(this, 0) as OptionsScreen.() -> Unit)

    /** The base class calls this at creation and on any rebuild. */
    override fun createScreen(): OptionsScreen = screen

    /**
     * Only the first section is registered. Accessing it creates the lazy value, and the cast
     * throws if that value is not a SettingKeys.
     */
    override fun controllers(): Array<PreferenceStore> = arrayOf<PreferenceStore>(
        firstSection as SettingKeys,
    )

    companion object {
        /** The screen's delegated properties, which the builder's blocks read as Kotlin's do. */
        @JvmField
        val screenProperties: Array<KProperty<*>> = arrayOf(DisplayPreferencesScreen::screen)
    }
}
