package prefs

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceManager
import androidx.preference.PreferenceScreen
import app.prefs.CategoryBuilder
import app.prefs.LinkBuilder

/**
 * The content of one options screen of the preference DSL (OptionsFragment and its screens): a
 * title and its categories in display order, built in [context] and turned into AndroidX
 * preferences by [bind]. Written from its callers: OptionsFragment (context, bind, confidence),
 * the screens that declare theirs with [prefScreen], and the screen blocks that set the title and
 * add categories (AuthOptionsBuilder).
 */
class OptionsScreen(@JvmField val context: Context) {
    @JvmField
    var title: String? = null

    /** The categories (CategoryBuilder) and single rows, in display order. */
    @JvmField
    val items = ArrayList<Any>()

    /** Re-checks, when the screen is shown again, the rows whose state depends on other settings. */
    @JvmField
    val confidence = Dependencies()

    /** Adds a category filled by [block]. */
    fun add(block: (CategoryBuilder) -> Any?) {
        val category = CategoryBuilder(context)
        block(category)
        items.add(category)
    }

    /**
     * Replaces the content of [screen] with this screen's: one PreferenceCategory a category, with
     * its rows (AndroidX preferences as they are; links as a row that opens their destination
     * screen with their arguments).
     */
    fun bind(manager: PreferenceManager, screen: PreferenceScreen) {
        screen.removeAll()
        screen.title = title
        confidence.clear()
        for (item in items) {
            if (item is CategoryBuilder) {
                val category = PreferenceCategory(manager.context)
                category.title = item.title
                screen.addPreference(category)
                for (row in item.items) addRow(category, row)
            } else {
                addRow(screen, item)
            }
        }
        confidence.refresh()
    }

    private fun addRow(group: PreferenceGroup, row: Any?) {
        when (row) {
            is Preference -> group.addPreference(row)
            is LinkBuilder -> {
                val preference = Preference(group.context)
                preference.title = row.title
                preference.summary = row.summary
                if (row.icon != 0) preference.setIcon(row.icon)
                row.destination?.let { preference.fragment = it.java.name }
                row.arguments?.let { preference.extras.putAll(it) }
                group.addPreference(preference)
            }
        }
    }

    /**
     * The rows whose enabled state is computed from other settings (registered with [add] as they
     * are bound), re-evaluated by [refresh].
     */
    class Dependencies {
        private val conditions = ArrayList<Pair<Preference, () -> Boolean>>()

        fun clear() = conditions.clear()

        fun add(preference: Preference, enabled: () -> Boolean) {
            conditions.add(preference to enabled)
        }

        fun refresh() {
            for ((preference, enabled) in conditions) preference.isEnabled = enabled()
        }
    }
}

/** Declares a fragment's options screen, built on first use in the fragment's context by [block]. */
fun Fragment.prefScreen(block: OptionsScreen.() -> Unit): Lazy<OptionsScreen> =
    lazy { OptionsScreen(requireContext()).apply(block) }
