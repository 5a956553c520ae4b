/*
 * Packs several unrelated callbacks into one Function1 and selects the callback by the integer
 * kind. Each branch casts the captured object and the argument to the types it expects, so a
 * caller must pair each kind with the right captured value, or the cast throws. The branches cover
 * these tasks: labelling a home row for logs, a dispose hook that detaches a focus listener, and
 * building an AboutLibraries Library from JSON with a captured license map. Others apply a loaded
 * item to a details fragment or after a version menu click, and switch the selected media version
 * in a local details activity.
 */
package app.home2

import android.view.View
import android.widget.Toast
import androidx.compose.runtime.DisposableEffectResult
import androidx.leanback.widget.ListRow
import app.auth4.MappingFunction
import com.mikepenz.aboutlibraries.entity.Developer
import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.entity.License
import com.mikepenz.aboutlibraries.entity.Organization
import com.mikepenz.aboutlibraries.entity.Scm
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import app.episodes.DetailsRefreshTask
import app.episodes.RowFetchCoroutine
import app.episodes.VersionMenuClickListener
import app.media5.TimeFormat
import app.media6.MediaVersion
import app.media6.VersionEntryKind
import com.garretec.tv.R
import app.settings3.FocusHandoffListener
import com.garretec.tv.ui.home.HomeFragment
import com.garretec.tv.ui.itemdetail.FullDetailsFragment
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity
import net.CloseUtils
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.BaseItemKind
import org.json.JSONObject
import java.time.Instant
import kotlinx.coroutines.launch

class SwitchLambda(
    val kind: Int,
    val captured: Any?,
) : Function1<Any?, Any?> {

    /**
     * The meaning of p1 depends on kind. It may be a row position, a JSONObject, an item or a
     * version key. Unlisted kinds ignore it and return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Builds a log label for the row at the given position. A row that is not a ListRow,
            // or has no header, gives null fields, for example "[3] id=null name=(no header)".
            0 -> { val fragment = captured as HomeFragment
                val position = p1 as Int
                val rowsAdapter = fragment.rowsAdapter
                val row = rowsAdapter.get(position) as? ListRow
                val header = row?.headerItem
                return "[$position] id=${header?.id} name=${header?.name ?: "(no header)"}"
            }
            // The returned result detaches the captured listener when disposed. A null listener
            // makes dispose do nothing.
            1 -> { val handler = captured as FocusHandoffListener?
                return object : DisposableEffectResult {
                    override fun dispose() {
                        handler?.detach()
                    }
                }
            }
            // The captured map is keyed by license identifier. An id in "licenses" that the map
            // lacks becomes null and is dropped at the filterNotNull step. Repeated ids collapse
            // in the hash set.
            6 -> { val licensesMap = captured as java.util.LinkedHashMap<*, *>
                val json = p1 as JSONObject
                val licensesArray = json.optJSONArray("licenses")
                val licensesList: List<License?> = if (licensesArray == null) {
                    emptyList()
                } else {
                    val list = ArrayList<License?>()
                    for (index in 0 until licensesArray.length()) {
                        list.add(licensesMap[licensesArray.getString(index)] as License?)
                    }
                    list
                }
                val uniqueLicenses = licensesList.filterNotNull().toHashSet()
                val developersArray = json.optJSONArray("developers")
                // A missing "developers" array yields an empty list rather than failing. Each
                // entry keeps only its name and organisationUrl.
                val developers: List<Developer> = if (developersArray == null) {
                    emptyList()
                } else {
                    val list = ArrayList<Developer>()
                    for (index in 0 until developersArray.length()) {
                        val devJson = developersArray.getJSONObject(index)
                        list.add(Developer(devJson.optString("name"), devJson.optString("organisationUrl")))
                    }
                    list
                }
                val orgJson = json.optJSONObject("organization")
                // Organization and Scm stay null when their JSON objects are absent.
                val org = if (orgJson == null) null else Organization(
                    orgJson.optString("name") ?: "",
                    orgJson.optString("url"),
                )
                val scmJson = json.optJSONObject("scm")
                val scm = if (scmJson == null) null else Scm(
                    scmJson.optString("connection"),
                    scmJson.optString("developerConnection"),
                    scmJson.optString("url"),
                )
                // Each funding object goes through MappingFunction(19). Only results that are
                // Funding instances survive the filter further down, and the set removes
                // duplicates.
                val fundables = json.optJSONArray("funding").let { array -> if (array == null) emptyList() else List(array.length()) { MappingFunction(19).invoke(array.getJSONObject(it)) } }.toSet()
                // uniqueId is the one required key. getString throws JSONException when it is
                // absent, so the whole entry fails.
                val uniqueId = json.getString("uniqueId")!!
                val artifactVersion = json.optString("artifactVersion")
                // The display name falls back to uniqueId when "name" is missing.
                val name = json.optString("name", uniqueId)
                val description = json.optString("description")
                val website = json.optString("website")
                val developerList = developers.toImmutableList()
                val licenseSet = uniqueLicenses.toImmutableSet()
                val fundingSet = fundables.filterIsInstance<com.mikepenz.aboutlibraries.entity.Funding>().toImmutableSet()
                val tag = json.optString("tag")
                return Library(
                    uniqueId,
                    artifactVersion,
                    name,
                    description,
                    website,
                    developerList,
                    org,
                    scm,
                    licenseSet,
                    fundingSet,
                    tag,
                )
            }
            7 -> { val task = captured as DetailsRefreshTask
                val item = p1 as BaseItemDto?
                val fragment = task.fragment
                // A null item leaves the fragment unchanged.
                if (item != null) {
                    fragment.item = item
                    if (fragment.resumeButton != null) {
                        // Resume shows for an unplayed series or for any resumable item. A played
                        // series that is not resumable hides the button. For a series, userData!!
                        // throws when userData is null.
                        val showResume = (item.type == BaseItemKind.SERIES && !fragment.item!!.userData!!.played) ||
                            CloseUtils.isResumable(fragment.item!!)
                        val resumeButtonVisibility = if (!showResume) View.GONE else View.VISIBLE
                        fragment.resumeButton!!.setVisibility(resumeButtonVisibility)
                        if (CloseUtils.isResumable(fragment.item!!)) {
                            // Playback ticks are 100 ns units, so dividing by 10000 gives
                            // milliseconds. For example, 600,000,000 ticks gives 60,000 ms, then
                            // the resume offset is subtracted.
                            val resumeMillis = fragment.item!!.userData!!.playbackPositionTicks / 10000L - FullDetailsFragment.getResumeOffsetMs()
                            val durationText = TimeFormat.formatDuration(resumeMillis)
                            fragment.resumeButton!!.setLabel(fragment.getString(R.string.lbl_resume_from, durationText))
                        }
                        // Focus goes to the resume button when it is shown. Otherwise it goes to
                        // the cast container, but only if that container is visible.
                        if (showResume) {
                            fragment.resumeButton!!.requestFocus()
                        } else {
                            val castContainer = fragment.castContainer
                            if (castContainer != null && castContainer.getVisibility() == View.VISIBLE) {
                                fragment.castContainer!!.requestFocus()
                            }
                        }
                        fragment.refreshResume()
                    }
                    if (fragment.watchedToggle != null) {
                        val currentItem = fragment.item
                        // The watched toggle mirrors the played flag. It is left alone when the
                        // item has no userData.
                        if (currentItem != null && currentItem.userData != null) {
                            fragment.watchedToggle!!.setActivated(fragment.item!!.userData!!.played)
                        }
                    }
                    // Stamps when the details were last applied, even if neither the resume button
                    // nor the watched toggle exists.
                    fragment.lastOpened = Instant.now()
                }
                return null
            }
            8 -> { val clickListener = captured as VersionMenuClickListener
                val item = p1 as BaseItemDto?
                val fragment = clickListener.fragment
                if (item != null) {
                    fragment.item = item
                    // After storing the item, the fragment's observer is removed from the
                    // observable so it gets no further updates. Focus then moves to focusTarget if
                    // one is set.
                    fragment.observable.observers.removeObserver(fragment.observer)
                    fragment.focusTarget?.requestFocus()
                }
                return null
            }
            9 -> { val activity = captured as LocalDetailsActivity
                val versionKey = p1 as String
                // Any open detail sheet is dismissed before the version lookup, whether or not the
                // key matches.
                var detailState = activity.detailState2
                if (detailState != null) {
                    detailState.dismiss()
                }
                val controller = activity.getEpisodeLoader()
                val entry = VersionEntryKind.SHEET
                var selectedVersion: MediaVersion? = null
                // A linear search takes the first version whose key equals versionKey. If none
                // matches, the switch, the fetch and the toast are all skipped, and the branch
                // still returns Unit.
                for (item in controller.state.versions as List<MediaVersion>) {
                    if (item.versionKey == versionKey) {
                        selectedVersion = item
                        break
                    }
                }
                if (selectedVersion != null) {
                    val logger = timber.log.Timber.Forest
                    logger.i(
                        "[DetailVersions] switch from=%s to=%s entry=%s",
                        cloud.norriren.Labels.forLog(controller.state.selectedVersionKey),
                        cloud.norriren.Labels.forLog(versionKey),
                        entry,
                    )
                    // Records the pending key and sets locked on the controller's lock object
                    // before the state is replaced.
                    val versionSelection = controller.lock
                    if (versionSelection != null) {
                        versionSelection.pendingKey = versionKey
                        versionSelection.locked = true
                    }
                    // Copies the state with the same versions list and the new selected key.
                    controller.setState(app.episodes.DetailVersionState.copy(controller.state, controller.state.versions, versionKey, false, 5))
                    logger.i(
                        "[DetailVersions] switch entry=%s origin=%s sourceId=%s gen=%d",
                        entry,
                        selectedVersion.origin,
                        selectedVersion.sourceId,
                        controller.generation.get(),
                    )
                    // Row fetching starts only when the state has a positive tmdbId. It runs in
                    // the controller's scope, so its lifetime follows that scope.
                    val launchAction = controller.state.tmdbId
                    if (launchAction != null && launchAction > 0) {
                        controller.scope.launch(
                            kotlin.coroutines.EmptyCoroutineContext,
                            kotlinx.coroutines.CoroutineStart.DEFAULT,
                            RowFetchCoroutine(controller, launchAction, versionKey, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
                        )
                    }
                }
                // Shows a short toast with the chosen version's display name, only after a
                // successful match.
                if (selectedVersion != null) {
                    Toast.makeText(activity, "已切换到 ${selectedVersion.resolveDisplayName()}", Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
            else -> {
                // Any kind not listed above, including 2 through 5, does nothing and returns Unit.
                return Unit
            }
        }
    }
}
