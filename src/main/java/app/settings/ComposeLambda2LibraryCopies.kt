/*
 * Library code that stood among the cases of ComposeLambda2.invoke, moved here whole (NOTES item 14). None
 * of it is the app's own: no project file constructs ComposeLambda2 with these kinds (kind 1's only caller
 * is ComposeLambda's case 1, itself library code that nothing constructs), and in the build the library runs
 * its own classes. Kept out of the build (build/excluded.txt) as a copy:
 * - kind 1: Compose foundation's animated selection-magnifier position (text.selection, rememberAnimatedMagnifierPosition)
 * - kind 4: Compose ui text's setFontAttributes span lambda (TypefaceSpan per span style, TypefaceDirtyTracker list)
 * - kind 5: Compose foundation text's tapPressTextFieldModifier (press interactions on a text field)
 * - kind 8: Compose foundation's Modifier.indication composed factory (IndicationModifier per instance)
 */
package app.settings

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.animation.AnimatableValue
import app.compose.runtime.CompositionCoroutineScope
import app.compose.ui.UiModifier
import app.dispose.DisposeLambda
import app.foundation.TypefaceNode
import app.foundation.ValueHolder
import app.geometry.OffsetValue
import app.gestures.PressGestureHandler
import app.indication.IndicationNode
import app.indication.IndicationSource
import app.input.PointerInputs
import app.interaction.InteractionFeed
import app.interaction.MutableInteractionFeed
import app.launch.SuspendStateLambda
import app.scope.TaskScope
import app.text.font.FontWeightValue
import app.text.font.ImmutableTypefaceResult
import app.text.platform.ParagraphFontState
import app.text.span.FontSpan
import app.text.style.SpanStyleData

            /**
             * Builds a modifier whose position is animated: a derived state gives the target
             * offset, an animatable follows it, and modifierFactory receives a function that reads
             * the animated value. Every remember below sits inside this replaceable group, which
             * is closed before returning, so the slots keep their order across recompositions.
             */
            1 -> {
                val initialOffset = capturedFirst as Func0
                val modifierFactory = capturedSecond as Func1
                val composer = second as ComposerSession
                composer.startReplaceableGroup(759876635)
                var targetState = composer.rememberedValue()
                if (targetState === empty) {
                    // The derived state is created only while the slot is empty, so it keeps the
                    // initialOffset lambda from the first composition.
                    targetState = ComposeHelpers.derivedState(initialOffset)
                    composer.updateRememberedValue(targetState)
                }
                val offsetState = targetState as LiveValueState
                var animatableValue = composer.rememberedValue()
                if (animatableValue === empty) {
                    // The animatable starts at the offset the state holds at first composition,
                    // rebuilt from its packed form, with the converter and the visibility
                    // threshold read from shared fields.
                    val packed = (offsetState.value as OffsetValue).packed
                    val initial = OffsetValue(packed)
                    val converter = androidx.compose.foundation.text.selection.w0_2.b
                    val threshold = androidx.compose.foundation.text.selection.w0_2.c
                    val visibilityThreshold = OffsetValue(threshold)
                    animatableValue = AnimatableValue(initial, converter, visibilityThreshold, 8)
                    composer.updateRememberedValue(animatableValue)
                }
                val animatable = animatableValue as AnimatableValue
                // The effect closes over this animatable, so it is rebuilt only when the composer
                // reports a different animatable instance.
                val animatableChanged = composer.changedInstance(animatable)
                var effect = composer.rememberedValue()
                if (animatableChanged || effect === empty) {
                    effect = SuspendStateLambda(offsetState, animatable, null, 4)
                    composer.updateRememberedValue(effect)
                }
                // The effect is keyed on unit, a constant, so recomposition does not restart it;
                // it runs for as long as this group stays in the composition.
                Effects.launched(composer, unit, effect as Func2)
                val animationState = animatable.internalState
                val stateChanged = composer.changed(animationState)
                var offsetProvider = composer.rememberedValue()
                // Recreating the provider when the animation state object changes keeps it from
                // reading a state that is no longer used.
                if (stateChanged || offsetProvider === empty) {
                    offsetProvider = androidx.compose.foundation.text.selection.u0_2(animationState, 0)
                    composer.updateRememberedValue(offsetProvider)
                }
                // modifierFactory receives only the provider function, so the modifier it builds
                // reads the animated offset each time it calls it, not a value fixed at
                // composition.
                val result = modifierFactory.invoke(offsetProvider as Func0) as UiModifier
                composer.endReplaceableGroup()
                return result
            }
            /**
             * Sets one font span on spannable over start..end for a span style. A missing weight
             * falls back to FontWeightValue.NORMAL, a missing style to 0 and a missing synthesis
             * to 65535 before resolving.
             */
            4 -> {
                val spannable = capturedFirst as Spannable
                val holder = capturedSecond as ValueHolder
                val spanStyle = first as SpanStyleData
                val start = second as Int
                val end = third as Int
                val fontFamily = spanStyle.fontFamily
                val weight = spanStyle.fontWeight
                val fontWeight = weight ?: FontWeightValue.NORMAL
                val style = spanStyle.fontStyle
                val fontStyle = if (style != null) style.value else 0
                val synthesis = spanStyle.fontSynthesis
                val fontSynthesis = if (synthesis != null) synthesis.value else 65535
                val fontState = holder.value as ParagraphFontState
                val result = fontState.fontResolver.resolve(fontFamily, fontWeight, fontStyle, fontSynthesis)
                val typeface: Typeface
                // A result that is not an ImmutableTypefaceResult is pushed onto the front of
                // fontState.resolvedTypefaces, ahead of the previous head. Two such spans leave a
                // two-node chain with the later one first, so every mutable result stays reachable
                // from fontState.
                if (result !is ImmutableTypefaceResult) {
                    val previous = fontState.resolvedTypefaces
                    val node = TypefaceNode(result, previous)
                    fontState.resolvedTypefaces = node
                    typeface = node.typeface as Typeface
                } else {
                    typeface = result.value as Typeface
                }
                spannable.setSpan(FontSpan(1, typeface), start, end, 33)
                return unit
            }
            /**
             * Returns a modifier that feeds pointer presses into interactions, built inside one
             * replaceable group from a remembered scope, a remembered press state, a dispose
             * effect keyed on interactions and a handler.
             */
            5 -> {
                val onPress = capturedFirst as Func1
                val interactions = capturedSecond as MutableInteractionFeed
                val composer = second as ComposerSession
                composer.startReplaceableGroup(-102778667)
                var scope = composer.rememberedValue()
                if (scope === empty) {
                    // The scope wraps the composer's coroutine context and is created once, so it
                    // is kept across recompositions.
                    val context = composer.coroutineContext()
                    val compositionScope = CompositionCoroutineScope(context)
                    composer.updateRememberedValue(compositionScope)
                    scope = compositionScope
                }
                val taskScope = scope as TaskScope
                var pressStored = composer.rememberedValue()
                if (pressStored === empty) {
                    // The press state starts at null and is created once; the dispose lambda and
                    // the handler both capture this same object.
                    pressStored = ComposeHelpers.mutableState(null)
                    composer.updateRememberedValue(pressStored)
                }
                val pressState = pressStored as MutableValueState
                val currentOnPress = ComposeHelpers.rememberUpdated(onPress, composer)
                val interactionsChanged = composer.changed(interactions)
                var disposeEffect = composer.rememberedValue()
                // The dispose lambda captures pressState and interactions; it is rebuilt when the
                // feed changes, and Effects.disposable is keyed on that same feed.
                if (interactionsChanged || disposeEffect === empty) {
                    disposeEffect = DisposeLambda(18, pressState, interactions)
                    composer.updateRememberedValue(disposeEffect)
                }
                Effects.disposable(interactions, disposeEffect as Func1, composer)
                // Uses or rather than || so every changed call runs and records its slot each
                // time. The handler is replaced when the scope, the feed or the current callback
                // differs.
                val handlerChanged = composer.changedInstance(taskScope) or composer.changed(interactions) or
                    composer.changed(currentOnPress)
                var handler = composer.rememberedValue()
                if (handlerChanged || handler === empty) {
                    handler = PressGestureHandler(taskScope, pressState, interactions, currentOnPress)
                    composer.updateRememberedValue(handler)
                }
                val result = PointerInputs.pointerInput(modifier, interactions, handler as PointerInputEventHandler)
                composer.endReplaceableGroup()
                return result
            }
            /**
             * Returns an IndicationNode for the instance that indication remembers for
             * interactions. A new node is made only when that instance changes, so one node serves
             * every recomposition in between.
             */
            8 -> {
                val indication = capturedFirst as IndicationSource
                val interactions = capturedSecond as InteractionFeed
                val composer = second as ComposerSession
                composer.startReplaceableGroup(-353972293)
                val instance = indication.rememberInstance(interactions, composer)
                val instanceChanged = composer.changed(instance)
                var node = composer.rememberedValue()
                if (instanceChanged || node === empty) {
                    node = IndicationNode(instance)
                    composer.updateRememberedValue(node)
                }
                val indicationNode = node as IndicationNode
                composer.endReplaceableGroup()
                return indicationNode
            }
