package app.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.impl.model.WorkSpec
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
import app.util2.AppUtils
import app.compose.runtime.i4_2
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity
import java.util.LinkedHashMap
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jellyfin.sdk.model.serializer.toUUIDOrNull

/**
 * Four untyped slots plus kind select one action. Each branch casts the slots to the types its
 * kind expects, so a mismatched kind throws ClassCastException.
 */
class DeferredTask(
    private val target: Any?,
    private val source: Any?,
    private val payload: Any?,
    private val extra: Any?,
    private val kind: Int,
) : () -> Any? {

    /**
     * This constructor maps its arguments into the slots kind 1 reads: target is updater, source
     * is context, payload is id, and extra is foregroundInfo.
     */
    constructor(
        updater: androidx.work.impl.utils.p_2,
        id: UUID,
        foregroundInfo: k7.s_2,
        context: Context,
    ) : this(updater, context, id, foregroundInfo, 1)

    // Each kind runs a different action on the captured values.
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val dialogs = target as Array<androidx.appcompat.app.r_2?>
                val context = source as Context
                val spec = payload as DialogSpec
                val handler = extra as w1.d0_2
                dialogs[0] = DialogFactory.create(context, spec, BackgroundTask3(0, handler))
                return Unit
            }
            1 -> {
                val updater = target as androidx.work.impl.utils.p_2
                val uuid = payload as UUID
                val foregroundInfo = extra as k7.s_2
                val context = source as Context
                val workSpecId = uuid.toString()
                val workSpec: WorkSpec? = updater.c.getWorkSpec(workSpecId)
                // Rejects the call when no work spec exists for the id or when the spec's state
                // passes the a() check.
                if (workSpec == null || workSpec.state.a()) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                // Runs before the service intent is sent, so the foreground info is stored first.
                updater.b.a(workSpecId, foregroundInfo)
                val generationalId = AppUtils.toWorkSpecId(workSpec)
                val intent = Intent(context, SystemForegroundService::class.java)
                intent.action = "ACTION_NOTIFY"
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b)
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c)
                // The intent carries the id and the generation taken from toWorkSpecId as separate
                // extras.
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.a)
                intent.putExtra("KEY_GENERATION", generationalId.b)
                context.startService(intent)
                return null
            }
            2 -> {
                val composer = target as b1.a0_2
                val changeList = source as d1.a_2
                val reader = payload as i4_2
                val reference = extra as b1.f2_2
                val writer = composer.M
                val previousChangeList = writer.b
                // The nested finally blocks restore writer.e, then composer.G, o and v, then
                // writer.b, even when i0 throws, so the composer and writer return to their prior
                // state.
                try {
                    writer.b = changeList
                    val previousReader = composer.G
                    val previousO = composer.o
                    val previousV = composer.v
                    // o and v stay cleared only for the duration of the i0 call.
                    composer.o = null
                    composer.v = null
                    try {
                        composer.G = reader
                        val previousE = writer.e
                        try {
                            writer.e = false
                            composer.i0(reference.a, reference.g, reference.b, true)
                        } finally {
                            writer.e = previousE
                        }
                    } finally {
                        composer.G = previousReader
                        composer.o = previousO
                        composer.v = previousV
                    }
                } finally {
                    writer.b = previousChangeList
                }
                return Unit
            }
            3 -> {
                val preferences = target as AuthPreferences
                val methodKey = source as PreferenceKey
                val serverKey = payload as PreferenceKey
                val userKey = extra as PreferenceKey
                return AuthConfig(
                    preferences.get(methodKey) as AuthMethod,
                    (preferences.get(serverKey) as String?)?.toUUIDOrNull(),
                    (preferences.get(userKey) as String?)?.toUUIDOrNull()
                )
            }
            4 -> {
                val initial = target as Float
                val state = source as v.g0_2
                val targetValue = payload as Float
                val spec = extra as v.f0_2
                // Only a changed start or target value rebuilds the animation. Passing the same 0f
                // and 1f again leaves the state untouched.
                if (initial != state.i || targetValue != state.z) {
                    state.i = initial
                    state.z = targetValue
                    state.C = v.l1_2(spec, v.c_2.j, initial, targetValue, null)
                    state.G.b.value = true
                    state.D = false
                    state.E = true
                }
                return Unit
            }
            5 -> {
                val container = target as LinearLayout
                @Suppress("UNCHECKED_CAST")
                val sections = source as LinkedHashMap<String, LinearLayout>
                val activity = payload as LocalDetailsActivity
                val visibleCount = extra as Ref.IntRef
                val childCount = container.childCount
                // Every child must be a LinearLayout tagged "detail_section_<key>". For example,
                // the tag "detail_section_cast" gives the key "cast".
                for (index in 0 until childCount) {
                    val section = container.getChildAt(index) as LinearLayout
                    val key = section.tag.toString().removePrefix("detail_section_")
                    val content = sections[key]
                    // A section with no entry in the map is hidden and marked EMPTY.
                    if (content == null) {
                        section.visibility = View.GONE
                        activity.sectionStates[key] = SectionLoadState.EMPTY
                    } else {
                        // The first child is kept, and everything after it is replaced by the new
                        // content.
                        while (section.childCount > 1) {
                            section.removeViewAt(1)
                        }
                        section.addView(content)
                        section.visibility = View.VISIBLE
                        activity.sectionStates[key] = SectionLoadState.CONTENT
                    }
                    Timber.d("[DetailLoad][Section] section=%s state=%s", key, activity.sectionStates[key])
                }
                // Container visibility follows only visibleCount, which this loop does not change.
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
                // The activity finishes after either launch.
                activity.finish()
                return Unit
            }
            7 -> {
                val activity = target as LocalDetailsActivity
                val query = source as String?
                val entity = (payload as Ref.ObjectRef<*>).element as MediaEntity?
                val container = extra as FrameLayout
                // A blank source id is passed on as null.
                val sourceId = entity?.sourceId?.takeIf { !it.isBlank() }
                // The earlier load is cancelled before the new job replaces it in sourceJob.
                activity.sourceJob?.cancel()
                activity.sourceJob = activity.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = SuspendTask(sourceId, activity, query, container, null, 20)
                )
                return Unit
            }
            else -> {
                // Every kind outside 0 to 7 lands here.
                val state = target as y5.f_2
                val current = source as v5.d_2
                @Suppress("UNCHECKED_CAST")
                val back = payload as List<v5.d_2>
                @Suppress("UNCHECKED_CAST")
                val forward = extra as List<v5.d_2>
                state.c.value = current
                state.b.value = back
                state.d.value = forward
                return Unit
            }
        }
    }
}
