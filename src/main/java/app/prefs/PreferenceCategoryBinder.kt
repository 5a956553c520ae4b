package app.prefs

import ao.Confidence
import androidx.preference.PreferenceCategory

/**
 * Binds a [PreferenceCategory] to a [Confidence] value.
 */
internal fun interface PreferenceCategoryBinder {
    fun bindCategory(category: PreferenceCategory, signal: Confidence)
}
