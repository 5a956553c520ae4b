/*
 * Runs one observation job chosen by caseIndex: indices 0 to 7 collect a flow from the fragment's
 * collaborators into a FragmentUpdateSink built with the same index, so the sink knows which type
 * each value has. Case 0 merges two danmaku flows into pairs. Any other index instead runs a
 * preload on the IO dispatcher. invoke suspends until the collected flow completes or the calling
 * coroutine is cancelled.
 */
package app.player.ui2

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext

class FragmentObserveRoutine(
    val caseIndex: Int,
    val fragment: LocalVideoPlayerFragment,
) {
    suspend operator fun invoke() {
        when (caseIndex) {
            0 -> {
                val before = fragment.danmakuController
                // combine waits until both flows have emitted, then emits a Pair of their latest
                // values whenever either changes; sink kind 0 destructures this Pair.
                combine(before.subtitles, before.sourcePath) { subs, type -> subs to type }.collect(FragmentUpdateSink(0, fragment))
            }
            1 -> fragment.danmakuController.settings.collect(FragmentUpdateSink(1, fragment))
            2 -> fragment.danmakuController.searchState.collect(FragmentUpdateSink(2, fragment))
            3 -> fragment.libraryRepository.appearance.collect(FragmentUpdateSink(3, fragment))
            4 -> fragment.subtitleScanner.externalSubtitles.collect(FragmentUpdateSink(4, fragment))
            5 -> fragment.subtitleScanner.manualSubtitles.collect(FragmentUpdateSink(5, fragment))
            6 -> fragment.subtitleScanner.selectedTrack.collect(FragmentUpdateSink(6, fragment))
            7 -> fragment.subtitleScanner.subtitleTracks.collect(FragmentUpdateSink(7, fragment))
            else -> {
                val counts = fragment.StaticLayoutBuilder
                // The preload runs off the calling dispatcher, and invoke returns once it
                // finishes.
                withContext(Dispatchers.IO) {
                    counts.preload()
                }
            }
        }
    }
}
