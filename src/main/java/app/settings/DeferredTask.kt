/*
 * Holds four untyped values and an integer kind, and on invoke casts the values to the types that
 * kind expects before running one action. Kind 0 builds a dialog into a one-slot array, and kind 3
 * reads auth settings into an AuthConfig. Kind 5 fills a details container's sections, kind 6
 * opens a details screen for a scrape result and finishes the activity, and kind 7 restarts the
 * activity's source-loading job. Any other kind does nothing. Values passed in the wrong order or
 * of the wrong type make the casts throw ClassCastException. Kind 3 is the only branch that
 * returns something other than Unit.
 */
package app.settings

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.auth4.AuthPreferences
import app.authconfig.AuthConfig
import app.auth.AutoSignInMode as AuthMethod
import app.coroutines3.SuspendTask
import app.dialogs.DialogFactory
import app.episodes.DetailsLauncher
import app.episodes.FetchResult as SectionLoadState
import timber.log.Timber
import app.identity.PreferenceKey
import app.scrape.ScrapeResult
import app.ui.DialogSpec
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jellyfin.sdk.model.serializer.toUUIDOrNull

/**
 * What target, source, payload and extra mean depends entirely on kind. The caller must pass them
 * in the order the matching branch casts them.
 */
class DeferredTask(
    private val target: Any?,
    private val source: Any?,
    private val payload: Any?,
    private val extra: Any?,
    private val kind: Int,
) : () -> Any? {

    // Each kind runs a different action on the captured values.
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val dialogs = target as Array<androidx.appcompat.app.AlertDialog?>
                val context = source as Context
                val spec = payload as DialogSpec
                val handler = extra as androidx.compose.ui.focus.FocusRequester
                // The dialog is stored in slot 0 so the caller holding the array can reach it
                // afterwards. The array must have at least one element.
                dialogs[0] = DialogFactory.create(context, spec, BackgroundTask3(0, handler))
                return Unit
            }
            3 -> {
                val preferences = target as AuthPreferences
                val methodKey = source as PreferenceKey
                val serverKey = payload as PreferenceKey
                val userKey = extra as PreferenceKey
                // Stored server and user ids are parsed from strings. A missing value or a string
                // that is not a UUID becomes null instead of failing.
                return AuthConfig(
                    preferences.get(methodKey) as AuthMethod,
                    (preferences.get(serverKey) as String?)?.toUUIDOrNull(),
                    (preferences.get(userKey) as String?)?.toUUIDOrNull()
                )
            }
            5 -> {
                val container = target as LinearLayout
                @Suppress("UNCHECKED_CAST")
                val sections = source as LinkedHashMap<String, LinearLayout>
                val activity = payload as LocalDetailsActivity
                val visibleCount = extra as Ref.IntRef
                val childCount = container.childCount
                // Every child must be a LinearLayout whose tag carries the section key. For
                // example, the tag "detail_section_cast" gives the key "cast".
                for (index in 0 until childCount) {
                    val section = container.getChildAt(index) as LinearLayout
                    val key = section.tag.toString().removePrefix("detail_section_")
                    val content = sections[key]
                    // A section with no prepared content is hidden and recorded as EMPTY.
                    if (content == null) {
                        section.visibility = View.GONE
                        activity.sectionStates[key] = SectionLoadState.EMPTY
                    } else {
                        // Only the child at index 0 is kept. Running this again replaces the old
                        // content instead of stacking it.
                        while (section.childCount > 1) {
                            section.removeViewAt(1)
                        }
                        section.addView(content)
                        section.visibility = View.VISIBLE
                        activity.sectionStates[key] = SectionLoadState.CONTENT
                    }
                    Timber.d("[DetailLoad][Section] section=%s state=%s", key, activity.sectionStates[key])
                }
                // The container's visibility depends only on the shared counter's current value,
                // which this loop never changes. Zero or less hides it.
                container.visibility = if (visibleCount.element <= 0) View.GONE else View.VISIBLE
                return Unit
            }
            6 -> {
                val result = target as ScrapeResult
                val activity: Activity = source as LocalDetailsActivity
                val query = payload as String?
                val origin = extra as String?
                if (result.mediaType != "tv" && result.mediaType != "documentary") {
                    DetailsLauncher.openMediaDetails(
                        activity, query ?: "", result.id, result.posterUrl, result.backdropUrl,
                        result.year, result.rating, result.title, result.overview, origin
                    )
                } else {
                    DetailsLauncher.openSeriesDetails(
                        activity, result.seriesId ?: result.id, result.id, result.title, result.mediaType,
                        query, origin, null, null, null
                    )
                }
                // This activity is closed after the next screen is started.
                activity.finish()
                return Unit
            }
            7 -> {
                val activity = target as LocalDetailsActivity
                val query = source as String?
                val entity = (payload as Ref.ObjectRef<*>).element as MediaEntity?
                val container = extra as FrameLayout
                // A blank or missing sourceId is passed on as null.
                val sourceId = entity?.sourceId?.takeIf { !it.isBlank() }
                // The previous job is cancelled before the new one is stored, so sourceJob always
                // holds the latest load.
                activity.sourceJob?.cancel()
                activity.sourceJob = activity.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = SuspendTask(sourceId, activity, query, container, null, 20)
                )
                return Unit
            }
            else -> {
                // Kinds without a branch, such as 1, 2 and 4, do nothing and return Unit.
                return Unit
            }
        }
    }
}
