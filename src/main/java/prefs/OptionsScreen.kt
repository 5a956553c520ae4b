package prefs

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.preference.CheckBoxPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceManager
import androidx.preference.PreferenceScreen
import app.prefs.CategoryBuilder
import app.identity.PreferenceKey
import app.keys.PreferenceStore
import app.prefs.LinkBuilder
import java.util.Locale
import ui.preference.category.CheckboxBuilder
import ui.preference.category.EnumOptionBuilder

/**
 * The content of one options screen of the preference DSL (OptionsFragment and its screens): a
 * title and its categories in display order, built in [context] and turned into AndroidX
 * preferences by [bind]. Written from its callers: OptionsFragment (context, bind, confidence),
 * the screens that declare theirs with [prefScreen], and the screen blocks that set the title and
 * add categories (AuthOptionsBuilder, DisplayPreferencesBuilder). Categories come from either
 * rendering of the DSL (app.prefs and ui.preference.category CategoryBuilder); checkbox rows become
 * CheckBoxPreferences and enum rows ListPreferences, both reading and writing their store directly.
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

    /** Adds a category of the other DSL rendering (ui.preference.category), filled by [block]. */
    fun category(block: (ui.preference.category.CategoryBuilder) -> Any?) {
        val category = ui.preference.category.CategoryBuilder(context)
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
            } else if (item is ui.preference.category.CategoryBuilder) {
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
            is CheckboxBuilder -> group.addPreference(checkbox(group.context, row))
            is EnumOptionBuilder -> group.addPreference(enumOption(group.context, row))
        }
    }

    /** A check box showing the bound value (or its default), storing each change at once. */
    private fun checkbox(context: Context, row: CheckboxBuilder): Preference {
        val preference = CheckBoxPreference(context)
        preference.isPersistent = false
        preference.title = row.title
        preference.summaryOn = row.descriptionOn
        preference.summaryOff = row.descriptionOff
        val binding = row.binding
        if (binding != null) {
            preference.isChecked = (binding.get.invoke() ?: binding.defaultValue.invoke()) as Boolean
            preference.setOnPreferenceChangeListener { _, value ->
                binding.set.invoke(value)
                true
            }
        }
        return preference
    }

    /** A list of the enum's constants with the stored one chosen; a choice is stored at once. */
    private fun enumOption(context: Context, row: EnumOptionBuilder): Preference {
        val store = row.store as PreferenceStore
        val key = row.preference as PreferenceKey
        @Suppress("UNCHECKED_CAST")
        val constants = row.type.enumConstants as Array<Enum<*>>
        val preference = ListPreference(context)
        preference.isPersistent = false
        preference.key = key.name
        preference.title = row.title
        preference.dialogTitle = row.title
        preference.entries = constants.map { label(it) }.toTypedArray()
        preference.entryValues = constants.map { it.name }.toTypedArray()
        preference.value = (store.get(key) as Enum<*>).name
        preference.summaryProvider = ListPreference.SimpleSummaryProvider.getInstance()
        preference.setOnPreferenceChangeListener { _, value ->
            store.set(key, constants.first { it.name == value })
            true
        }
        return preference
    }

    /** A constant's name as a label: SMALL -> "Small", X_LARGE -> "X large". */
    private fun label(constant: Enum<*>): String =
        constant.name.lowercase(Locale.ROOT).replace('_', ' ').replaceFirstChar { it.titlecase(Locale.ROOT) }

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
