/*
 * Library code that stood in app/player/events/SwitchLambda (a merged lambda class), moved here verbatim (NOTES
 * item 14): kinds that no project file constructs and that are library lambdas (kotlin-reflect constructor
 * parameter checks, kinds 12-14; ACRA's configuration collector, 15; Kotlin stdlib sequence iterator and
 * capitalization, 23 and 26; a Compose runtime value provider, 25). In the build the libraries run their own
 * classes. Kept out of the build (build/excluded.txt) as a copy, with the imports that only they use.
 */
package app.player.events

import app.reflect.ReflectionHelpers
import java.util.Locale
import kotlin.reflect.KFunction
import org.acra.collector.ConfigurationCollector
import work.task.Provider2

private fun libraryKinds(caseIndex: Int, p1: Any?): Any? =
        when (caseIndex) {
            // An empty parameter list yields false without calling isSupportedParameter.
            12 -> (p1 as KFunction<*>).parameters.let { if (it.isEmpty()) false else ReflectionHelpers.isSupportedParameter(it[0]) }
            // Only parameters without a default value are counted.
            13 -> (p1 as KFunction<*>).parameters.count { !it.isOptional }
            14 -> (p1 as KFunction<*>).parameters.let { it.size }
            15 -> (p1 as ConfigurationCollector.Prefix).let { android.util.SparseArray<String>() }
            23 -> (p1 as Sequence<*>).iterator()
            25 -> p1 as work.task.Provider2
            // Only a lowercase first character changes, and it follows the device's default
            // locale. An empty string stays empty.
            26 -> (p1 as String).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            else -> null
        }
