/*
 * Adapts a two-argument action into a coroutine block for launchTimed, building the SizeSaver from
 * the handle's position only when the block runs. Variants 0 and 1 call the action identically.
 */
package app.compose.pipeline

import geometry.SizeSaver
import input.TimingHandle
import kotlinx.coroutines.CoroutineScope

class TimedInvocation(
    val action: suspend (FilesViewModel, SizeSaver) -> Any?,
    val target: FilesViewModel,
    val timing: TimingHandle,
    val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> action(target, SizeSaver(timing.position))
            else -> action(target, SizeSaver(timing.position))
        }
    }
}
