// An uncalled composable moved out of pr/MiscUtils.kt (NOTES item 22); kept out of the build.
// animatedDialog (a dialog that fades with a Boolean transition and takes focus when shown) has no
// caller in the tree, and it stands on lambdas the tree lacks (DialogContent, FocusRequestTask,
// TransitionStateRead, IndexedLambda 15 and the restart lambda text.selection.g_2).
package pr

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.focus.FocusRequester
import ui.ModifierCompanion
import animation.AnimationDefaults
import animation.AnimationVector
import animation.TransitionAnimationState
import animation.TransitionSegment
import animation.Transitions
import composables.ComposableLambdas
import descriptors.Outlines
import dialogstate.TransitionStateRead
import focustasks.FocusRequestTask
import foundation.DialogContent
import runtime.ComposeRuntime
import runtime.Composers
import runtime.Effects
import shared.IndexedLambda
import snapshots.Snapshots
import window.DialogProperties

object MiscUtilsLeftovers {

        /**
         * Draws a dialog that fades in and out with visible: the alpha runs on a transition of
         * visible, and the dialog and its focus request stay in composition only while that alpha
         * is above zero.
         */
        @JvmStatic
        fun animatedDialog(
            visible: Boolean,
            onDismissRequest: Function0<*>,
            content: ComposableLambda,
            composer: Composer,
            changed: Int
        ) {
            val restartComposer = composer.startRestartGroup(-1805287042)
            // Slot 0 of dirty describes visible: when the caller's changed bits for it are clear,
            // 4 marks it changed and 2 unchanged, so an unchanged visible with changed 0 gives
            // dirty 2.
            var dirty = if ((changed and 6) == 0) {
                (if (restartComposer.changed(visible)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                // Slot 1 (bits 4 to 6) does the same for onDismissRequest, by instance, giving 32
                // or 16.
                dirty = dirty or (if (restartComposer.changedInstance(onDismissRequest)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // Slot 2 (bits 7 to 9) tracks ModifierCompanion.instance, giving 256 or 128.
                dirty = dirty or (if (restartComposer.changed(ModifierCompanion.instance)) 256 else 128)
            }
            // The body is skipped only when bit 0 is clear and every slot under 0x493 reads
            // unchanged, that is, dirty masked to 0x493 equals 1170 (2 + 16 + 128 + 1024).
            if (restartComposer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                val transition = Transitions.updateTransition(visible, null, restartComposer, dirty and 0xe, 2)
                val transitionState = transition.transitionState
                val converter = AnimationDefaults.floatConverter
                val seeking = transition.isSeeking()
                val empty = Composers.empty
                var current: Any?
                if (!seeking) {
                    restartComposer.startReplaceGroup(1666573488)
                    val transitionChanged = restartComposer.changed(transition)
                    current = restartComposer.rememberedValue()
                    if (transitionChanged || current === empty) {
                        // The current state is read with snapshot observation switched off, so
                        // remembering it does not subscribe this scope to it; the finally block
                        // restores the observer even if the read throws.
                        val snapshot = Snapshots.currentSnapshot()
                        val readObserver = snapshot?.readObserver()
                        val previous = Snapshots.makeCurrentNonObservable(snapshot)
                        current = try {
                            transitionState.currentState()
                        } finally {
                            Snapshots.restoreNonObservable(snapshot, previous, readObserver)
                        }
                        restartComposer.updateRememberedValue(current)
                    }
                    restartComposer.endReplaceGroup()
                } else {
                    // While seeking, the current state is read fresh on each pass and the empty
                    // group keeps the group layout the same as in the other branch.
                    restartComposer.startReplaceGroup(1666827533)
                    restartComposer.endReplaceGroup()
                    current = transitionState.currentState()
                }
                val initiallyVisible = current as Boolean
                restartComposer.startReplaceGroup(715319470)
                // Example: visible turning true while the transition still holds false gives an
                // initial alpha of 0 and, below, a target alpha of 1.
                val initialAlpha = if (initiallyVisible) 1.0f else 0.0f
                restartComposer.endReplaceGroup()
                val targetChanged = restartComposer.changed(transition)
                var targetState = restartComposer.rememberedValue()
                // The derived state is remembered per transition and rebuilt only when the
                // transition object changes or nothing is remembered yet.
                if (targetChanged || targetState === empty) {
                    targetState = ComposeRuntime.derivedStateOf(TransitionStateRead(transition, 0))
                    restartComposer.updateRememberedValue(targetState)
                }
                val targetVisible = (targetState as State<*>).value as Boolean
                restartComposer.startReplaceGroup(715319470)
                val targetAlpha = if (targetVisible) 1.0f else 0.0f
                restartComposer.endReplaceGroup()
                val segmentChanged = restartComposer.changed(transition)
                var segmentState = restartComposer.rememberedValue()
                if (segmentChanged || segmentState === empty) {
                    segmentState = ComposeRuntime.derivedStateOf(TransitionStateRead(transition, 1))
                    restartComposer.updateRememberedValue(segmentState)
                }
                val segment = (segmentState as State<*>).value as TransitionSegment
                restartComposer.startReplaceGroup(-985243360)
                val animationSpec = AnimationDefaults.spring(0.0f, 7, null)
                restartComposer.endReplaceGroup()
                val animationChanged = restartComposer.changed(transition)
                var rememberedAnimation = restartComposer.rememberedValue()
                if (animationChanged || rememberedAnimation === empty) {
                    val snapshot = Snapshots.currentSnapshot()
                    val readObserver = snapshot?.readObserver()
                    val previous = Snapshots.makeCurrentNonObservable(snapshot)
                    val created = try {
                        // The vector converted from the target alpha and then reset seeds the
                        // velocity of the alpha animation, which starts from initialAlpha.
                        val velocity = converter.convertToVector().invoke(targetAlpha) as AnimationVector
                        velocity.reset()
                        TransitionAnimationState(transition, initialAlpha, velocity, converter)
                    } finally {
                        Snapshots.restoreNonObservable(snapshot, previous, readObserver)
                    }
                    restartComposer.updateRememberedValue(created)
                    rememberedAnimation = created
                }
                val animation = rememberedAnimation as TransitionAnimationState
                // Runs on every pass, so that the animation is given the current initial and
                // target alpha and the spring spec.
                Transitions.updateTransitionAnimation(transition, animation, initialAlpha, targetAlpha, animationSpec, restartComposer, 0)
                val pairChanged = restartComposer.changed(transition) or restartComposer.changed(animation)
                var disposer = restartComposer.rememberedValue()
                // The lambda handed to the disposable effect is rebuilt whenever the transition or
                // the animation changes, so it always holds the current pair.
                if (pairChanged || disposer === empty) {
                    disposer = IndexedLambda(15, transition, animation)
                    restartComposer.updateRememberedValue(disposer)
                }
                Effects.disposableEffect(animation, disposer as Function1<*, *>, restartComposer)
                // The dialog is only composed while the animated alpha is above zero.
                if ((animation.valueState.value as Number).toFloat() == 0.0f) {
                    // An empty group at zero alpha drops the dialog and its focus effect from
                    // composition; they come back once the alpha rises again.
                    restartComposer.startReplaceGroup(273352228)
                } else {
                    restartComposer.startReplaceGroup(274554284)
                    val remembered = restartComposer.rememberedValue()
                    // The focus requester is remembered, so the same one is handed to the dialog
                    // content and to the focus task on every pass.
                    val focusRequester = (if (remembered === empty) Outlines.rememberFocusRequester(restartComposer)
                    else remembered) as FocusRequester
                    android.support.v4.media.session.h_2.e(
                        onDismissRequest,
                        DialogProperties(36, false, false),
                        ComposableLambdas.rememberComposableLambda(
                            857619084,
                            DialogContent(focusRequester, animation, content),
                            restartComposer
                        ),
                        restartComposer,
                        ((dirty shr 3) and 0xe) or 0x1b0
                    )
                    // The focus task is created once and launched under the focus requester's key,
                    // so focus is requested each time the dialog enters composition and not on
                    // every recomposition.
                    var focusTask = restartComposer.rememberedValue()
                    if (focusTask === empty) {
                        focusTask = FocusRequestTask(focusRequester, null, 1)
                        restartComposer.updateRememberedValue(focusTask)
                    }
                    Effects.launchedEffect(restartComposer, focusRequester, focusTask as Function2<*, *, *>)
                }
                restartComposer.endReplaceGroup()
            } else {
                restartComposer.skipToGroupEnd()
            }
            // When the scope is restarted it runs the lambda stored here, which calls this
            // function again with the same arguments and the caller's original changed bits.
            val scope = restartComposer.endRestartGroup()
            if (scope != null) {
                scope.block = androidx.compose.foundation.text.selection.g_2(visible, onDismissRequest, content, changed)
            }
        }
}
