/*
 * One FlowCollector whose emit does one of five jobs chosen by kind, with the four untyped fields
 * cast to whatever that branch needs. Kind 0 replaces a running job with one for the latest value;
 * kind 1 deserializes a body with the emitted converter and passes the result on; kind 2 chooses
 * between two calls from a Boolean. Kind 3 folds lists of media versions into a shared map, drops
 * duplicate Emby entries, merges with history, sorts and emits a snapshot. Any other kind counts
 * press, hover and focus interactions and updates three flags. The Ref holders and the map live in
 * the fields, so state carries from one emit to the next.
 */
package app.media

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.text.selection.q1_2
import app.media6.EmbySource
import app.media6.HistoryMerger
import app.media6.MediaVersion
import app.media6.ResolutionComparator
import app.media6.SortKeyComparator
import app.media6.VersionSeed
import app.media6.VersionsSnapshot
import app.subtitle.ResultComparator
import app.util2.AppUtils
import f3.b0_2
import f3.j_2
import io.ktor.serialization.ContentConverter
import app.types.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import java.nio.charset.Charset
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.tasks2.q0_2
import app.tasks2.v0_2
import coroutines2.f0_2

class MultiStageCoroutine(
    val primary: Any,
    val secondary: Any,
    val tertiary: Any,
    val extra: Any,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Takes the downstream collector first and stores it as extra; the other arguments pass
     * through unchanged.
     */
    constructor(
        extra: FlowCollector<*>,
        primary: Any,
        secondary: Any,
        tertiary: Any,
        kind: Int,
    ) : this(primary, secondary, tertiary, extra, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // A field of the wrong type fails with ClassCastException only when emit runs, and any
        // kind other than 0 to 3 falls into the interaction branch.
        when (kind) {
            0 -> {
                // primary keeps the job launched for the previous value; it is cancelled and
                // joined before the next launch, so the earlier block has finished before a new
                // one starts.
                val previous = primary as Ref.ObjectRef<Job?>
                val job = previous.element
                if (job != null) {
                    job.cancel(ChildCancelledException("Child of the scoped flow was cancelled"))
                    job.join()
                }
                // UNDISPATCHED runs the new block at once in the caller's thread up to its first
                // suspension, and the stored job is what the next emit will cancel.
                previous.element = (secondary as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = RecognitionStopped(
                        tertiary as LatestTransform,
                        extra as FlowCollector<Any?>,
                        value,
                        null
                    )
                )
            }

            // value must be the converter; the result, null included, is emitted downstream after
            // the body in tertiary has been read.
            1 -> (value as ContentConverter).deserialize(
                primary as Charset,
                secondary as TypeInfo,
                tertiary as ByteReadChannel,
            ).also { (extra as FlowCollector<Any?>).emit(it) }

            2 -> {
                val selectionManager = tertiary as q1_2
                val textState = primary as v0_2
                // The cast runs first and b() is called only when the emitted value is true; both
                // must hold for q0_2.w, otherwise q0_2.o runs.
                if (value as Boolean && textState.b()) {
                    q0_2.w(
                        secondary as b0_2,
                        textState,
                        selectionManager.n(),
                        extra as j_2,
                        selectionManager.b
                    )
                } else {
                    q0_2.o(textState)
                }
            }

            3 -> {
                val merger = primary as HistoryMerger
                val versionsByKey = secondary as LinkedHashMap<String, MediaVersion>
                // secondary is shared across emits, so each list is added to entries from earlier
                // lists; reassigning an existing key keeps its place in the LinkedHashMap order.
                for (version in value as List<MediaVersion>) {
                    val key = version.versionKey
                    val label = version.label
                    val existingEmby = versionsByKey[key]?.source as? EmbySource
                    val incomingEmby = version.source as? EmbySource
                    if (incomingEmby != null) {
                        val sourceId = incomingEmby.sourceId
                        // A blank mediaSourceId and an empty trimmed path count as absent; with
                        // both absent the duplicate search is skipped.
                        val mediaSourceId = incomingEmby.mediaSourceId?.takeUnless { it.isBlank() }
                        val path = version.path.trim().takeIf { it.isNotEmpty() }
                        if (mediaSourceId != null || path != null) {
                            // Another Emby entry of the same source pointing at the same media source or path
                            val duplicate = versionsByKey.values.firstOrNull { candidate ->
                                val candidateEmby = candidate.source as? EmbySource
                                // A match needs a different key, the same sourceId, and either the
                                // same mediaSourceId or the same trimmed path.
                                candidate.versionKey != key &&
                                    candidateEmby?.sourceId == sourceId &&
                                    ((mediaSourceId != null && candidateEmby.mediaSourceId == mediaSourceId) ||
                                        (path != null && candidate.path.trim() == path))
                            }
                            // Example: key A has mediaSourceId m1 and no label; incoming key B has
                            // the same source, m1 and label 4K, so A takes the label 4K and B is
                            // logged and dropped.
                            if (duplicate != null) {
                                val keptKey = duplicate.versionKey
                                if (duplicate.label.isNullOrBlank() && !label.isNullOrBlank()) {
                                    versionsByKey[keptKey] = duplicate.copy(label = label)
                                }
                                // byPath is true when the match could only have come from the
                                // path: no incoming mediaSourceId, or the duplicate's differs.
                                val byPath = mediaSourceId == null ||
                                    (duplicate.source as? EmbySource)?.mediaSourceId != mediaSourceId
                                qw.c_2.a.f(
                                    "[DetailVersions] emby dedup source=%s mediaSourceId=%s byPath=%s kept=%s skipped=%s",
                                    sourceId,
                                    mediaSourceId,
                                    byPath,
                                    AppUtils.shortKey(keptKey),
                                    AppUtils.shortKey(key)
                                )
                                // Skips the replacement step below, so the incoming entry never
                                // reaches the map.
                                continue
                            }
                        }
                    }
                    // An Emby entry that carries a media source id is not replaced by one without it
                    if (existingEmby?.mediaSourceId == null || incomingEmby?.mediaSourceId != null) {
                        versionsByKey[key] = version
                    }
                }
                // The merge sees every entry in the map, including those from earlier emits.
                val merged = merger.mergeWithHistory(versionsByKey.values.toList())
                // selectedKey is null when the seed has no version.
                val selectedKey = (tertiary as VersionSeed).version?.versionKey
                // Ordering comes from ResultComparator, given the nested comparators and the
                // selected key; the result is emitted with isComplete false.
                merged.sortedWith(
                    ResultComparator(
                        SortKeyComparator(
                            0,
                            SortKeyComparator(2, SortKeyComparator(1, ResolutionComparator(1)))
                        ),
                        selectedKey
                    )
                ).let { sortedVersions ->
                    (extra as FlowCollector<Any?>).emit(VersionsSnapshot(isComplete = false, versions = sortedVersions))
                }
            }

            else -> {
                // value must be an Interaction. Press, Release and Cancel adjust primary, hover
                // events adjust secondary, and focus events adjust tertiary; other types change no
                // counter but still reach the flag check.
                val eventCount = value as Interaction
                val activeJobs = primary as Ref.IntRef
                val activeFlows = secondary as Ref.IntRef
                val activePipes = tertiary as Ref.IntRef

                when (eventCount) {
                    is PressInteraction.Press -> activeJobs.element++
                    is PressInteraction.Release -> activeJobs.element--
                    is PressInteraction.Cancel -> activeJobs.element--
                    is HoverInteraction.Enter -> activeFlows.element++
                    is HoverInteraction.Exit -> activeFlows.element--
                    is FocusInteraction.Focus -> activePipes.element++
                    is FocusInteraction.Unfocus -> activePipes.element--
                }
                // Each flag is true while its counter is above zero; for example, two presses and
                // one release leave 1, so the flag stays true.
                val jobsActive = activeJobs.element > 0
                val flowsActive = activeFlows.element > 0
                val pipesActive = activePipes.element > 0
                val flowState = extra as f0_2
                var changed = false
                // N, O and P are written only when they differ, and r2.h_2.k runs once per emit,
                // and only if at least one of them changed.
                if (flowState.N != jobsActive) {
                    flowState.N = jobsActive; changed = true
                }
                if (flowState.O != flowsActive) {
                    flowState.O = flowsActive; changed = true
                }
                if (flowState.P != pipesActive) {
                    flowState.P = pipesActive; changed = true
                }
                if (changed) {
                    r2.h_2.k(flowState)
                }
            }
        }
    }
}
