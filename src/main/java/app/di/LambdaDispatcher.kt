/*
 * Implements one two-argument function whose behavior is picked by the id given at construction.
 * Ids 0 to 4 build objects from a Koin Scope passed first. The composable ids run a screen with a
 * Composer and changed flags. Id 21 writes a log message, and the rest return a fixed value, the
 * second argument or an equality test. Callers must pass arguments of the types the chosen id
 * casts to.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import android.util.Log
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.media.db.BoundCallback
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import app.module2.StreamProxy
import app.module2.DefaultInputResolver
import app.media5.ImageUrls
import app.carousel.ItemActions
import app.carousel.ItemDetailsContent
import app.media.sync.SubtitleAppearanceStore
import shared.SharedComposables
import theme.AppTheme

class LambdaDispatcher(val id: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is discarded; only id selects the branch.
     */
    constructor(ignored: Int, id: Int) : this(id)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? =
        when (id) {
            0 -> {
                val scope = first as Scope
                // Each scope.get() resolves its type from the matching constructor parameter, so
                // the three lookups fetch distinct dependencies, followed by the Android context
                // of the Koin application.
                CompositeDataSourceFactory(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.androidContext(),
                )
            }
            1 -> StreamProxy()
            2 -> {
                val scope = first as Scope
                // The callback is only wired when the registered factory is the app's own one
                val factory = scope.get<androidx.media3.datasource.DataSource.Factory>() as? CompositeDataSourceFactory
                val tracker = scope.get<StreamProxy>()
                val context = scope.androidContext()
                // The tracker and context are resolved on every call; only the callback depends on
                // the factory check above.
                DefaultInputResolver(context, if (factory != null) BoundCallback(14, tracker, factory) else null)
            }
            3 -> {
                val scope = first as Scope
                SubtitleAppearanceStore(scope.androidContext())
            }
            4 -> {
                val scope = first as Scope
                ImageUrls(scope.get())
            }
            5 -> {
                val composer = first as Composer
                val changed = second as Int
                // The low two bits of changed decide skipping. With changed = 2, 2 and 3 = 2, so
                // the composer may skip and jump to the group end. With changed = 3, 3 != 2, so
                // the screen runs. Bit 0 is passed on as the second argument.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    ItemDetailsContent.ItemScreen(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val composer = first as Composer
                val changed = second as Int
                // Same skip test as id 5, here wrapping a shared content lambda in the app theme.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    AppTheme.Theme(false, ItemDetailsContent.dispatcherContentFive, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    ItemActions.ItemActionsScreen(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val composer = first as Composer
                // Unlike ids 5 to 7, no skip test is made: the screen is always invoked with flags
                // derived from 1, and the second argument is ignored.
                ItemActions.ItemActionsScreen(updateChangedFlags(1), composer)
                Unit
            }
            9 -> {
                val composer = first as Composer
                ItemDetailsContent.ItemScreen(updateChangedFlags(1), composer)
                Unit
            }
            // Returns the second argument unchanged and ignores the first.
            16 -> second
            21 -> {
                val priority = first as Int
                val safe = second as String
                // Logcat truncates long lines, so the message is written in chunks
                for (chunk in safe.chunked(2000)) {
                    Log.println(priority, "AcmeRelease", chunk)
                }
                Unit
            }
            // Structural equality via equals, so two null arguments compare as true.
            22 -> first == second
            23 -> first == second
            // Ids 24 to 27 ignore both arguments and always return true.
            24 -> true
            25 -> true
            26 -> true
            27 -> true
            28 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    SharedComposables.Placeholder(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Any id not listed falls through to the placeholder path, so its arguments must
                // be a Composer and an Int or the casts throw ClassCastException.
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    SharedComposables.Placeholder(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
}
