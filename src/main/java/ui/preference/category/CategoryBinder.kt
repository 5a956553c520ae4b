package ui.preference.category

import androidx.preference.PreferenceCategory

/**
 * Binds a [PreferenceCategory] together with a [FocusEpisodeRunnable].
 */
fun interface CategoryBinder {
    /**
     * Because this is a fun interface, a lambda can supply this single method.
     */
    fun bindCategory(category: PreferenceCategory, focused: FocusEpisodeRunnable)
}
