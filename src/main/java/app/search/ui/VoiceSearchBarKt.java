/*
 * Renders a round voice-search button that drives Android's SpeechRecognizer and reports
 * recognized text through the caller's callbacks. A remembered MutableState holds the recognition
 * status. It starts idle, is forced to unavailable when recognition is unsupported, and the
 * listener, permission callback and start/stop actions all read and update it. A recognizer is
 * created per context and tied to a DisposableEffect. The record-audio permission is tracked with
 * accompanist, and Back stops listening only while listening is active. The button's click and
 * focus callbacks share a CompositeHelper holding the current status and the start and stop
 * actions. While listening, a pulsing tinted circle is drawn behind the button.
 */
package app.search.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.speech.SpeechRecognizer;

import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ScaleKt;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.activity.compose.BackHandlerKt;
import com.google.accompanist.permissions.PermissionState;
import com.google.accompanist.permissions.PermissionStateKt;

import app.compose.pipeline.ActionLambda;
import app.compose.pipeline.ContentLambda;

import app.auth.ui.ComposableSlotRenderer;

import app.di.StartupAction;

import app.compose.widget.OverlayControlsKt;

import app.metadata.CompositeHelper;
import app.speech.Marker;
import app.speech.SpeechRecognizerKt;
import app.speech.SpeechIdle;
import app.speech.ListeningState;
import app.speech.PermissionDeniedState;
import app.speech.SpeechUnavailable;
import app.metadata.marker.StopListeningAction;
import app.metadata.marker.TryStartListeningAction;

import app.nav.SwitchLambda;

import app.player.events.QueryClearHandler;

import app.settings.SettingsTaskHandler;

import app.task.ActionHandler;
import app.task.TaskFunction;

import app.theme2.ColorScheme;
import app.theme2.ShapeDefaultsA;

import app.compose.widget.ButtonColors;
import app.compose.widget.ButtonDefaults;
import app.compose.widget.OverlayDefaults;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;



import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


import androidx.compose.ui.Modifier;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.State;
import androidx.compose.foundation.shape.RoundedCornerShape;

public abstract class VoiceSearchBarKt {
    /**
     * Shared button content, built once when the class loads and passed as the content slot of
     * every OverlayButton drawn here.
     */
    public static final ComposableLambda composableLambda;

    static {
        ComposableSlotRenderer renderer = new ComposableSlotRenderer(24);
        composableLambda = ComposableLambdaKt.composableLambdaInstance(-54195228, false, renderer);
    }

    public static final void VoiceSearchBar(final Function1 onQueryChange, final Function0 onQuerySubmit, final Modifier modifier, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(onQueryChange, "onQueryChange");
        Intrinsics.checkNotNullParameter(onQuerySubmit, "onQuerySubmit");
        Composer composerImpl = composer.startRestartGroup(-2052622911);
        // The modifier is always taken as its default value.
        int dirty = changed | (composerImpl.changedInstance(onQueryChange) ? 4 : 2) | (composerImpl.changedInstance(onQuerySubmit) ? 32 : 16) | 0x180;
        Modifier resultModifier;
        // The mask 0x93 covers the two callback fields and bit 0. The body is skipped only when
        // both callbacks report "same" (16 and 2, plus the fixed 128, giving 146).
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            CompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
            Context context = (Context) composerImpl.consume(localContext);
            int queryChangeBits = dirty & 0xe;
            // The value 4 in bits 1 to 3 means onQueryChange changed, and 32 in bits 4 to 6 means
            // onQuerySubmit changed. Either one forces the result callback to be rebuilt.
            int resultKeysChanged = ((dirty & 0x70) == 32 ? 1 : 0) | (queryChangeBits == 4 ? 1 : 0);
            Object rememberedResult = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Every remembered value below follows the same pattern: reuse the slot unless one of
            // its inputs changed or the slot is still empty on first composition.
            if (resultKeysChanged != 0 || rememberedResult == empty) {
                rememberedResult = new SwitchLambda(16, onQueryChange, onQuerySubmit);
                composerImpl.updateRememberedValue(rememberedResult);
            }
            final Function1 onResult = (Function1) rememberedResult;
            int queryChanged = queryChangeBits == 4 ? 1 : 0;
            Object rememberedQueryUpdate = composerImpl.rememberedValue();
            if (queryChanged != 0 || rememberedQueryUpdate == empty) {
                // This callback captures only onQueryChange, so it is rebuilt only when that
                // callback changes.
                rememberedQueryUpdate = new QueryClearHandler(3, onQueryChange);
                composerImpl.updateRememberedValue(rememberedQueryUpdate);
            }
            final Function1 onQueryUpdate = (Function1) rememberedQueryUpdate;
            boolean contextChanged = composerImpl.changedInstance(context);
            Object rememberedContextAction = composerImpl.rememberedValue();
            // Rebuilt when a different Context instance is provided, so the action never holds on
            // to a stale context.
            if (contextChanged || rememberedContextAction == empty) {
                rememberedContextAction = new StartupAction(context, 2);
                composerImpl.updateRememberedValue(rememberedContextAction);
            }
            final Function1 contextAction = (Function1) rememberedContextAction;
            Intrinsics.checkNotNullParameter(onResult, "onResult");
            Context recognizerContext = (Context) composerImpl.consume(localContext);
            boolean supported = SpeechRecognizerKt.rememberRecognitionAvailable(recognizerContext, composerImpl, 0);
            Object rememberedStatus = composerImpl.rememberedValue();
            if (rememberedStatus == empty) {
                // Created once, starting as SpeechIdle. Structural equality means writing an equal
                // value does not invalidate readers.
                rememberedStatus = SnapshotStateKt.mutableStateOf(SpeechIdle.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedStatus);
            }
            final MutableState status = (MutableState) rememberedStatus;
            // This runs on every execution of the body. Because the state uses structural
            // equality, repeating the same write does not cause another recomposition.
            if (!supported) {
                status.setValue(SpeechUnavailable.INSTANCE);
            }
            boolean recognizerContextChanged = composerImpl.changed(recognizerContext);
            Object rememberedRecognizer = composerImpl.rememberedValue();
            // A new recognizer is created whenever the context compares unequal. Every callback
            // keyed on the recognizer instance is then rebuilt as well.
            if (recognizerContextChanged || rememberedRecognizer == empty) {
                rememberedRecognizer = SpeechRecognizer.createSpeechRecognizer(recognizerContext);
                composerImpl.updateRememberedValue(rememberedRecognizer);
            }
            final SpeechRecognizer speechRecognizer = (SpeechRecognizer) rememberedRecognizer;
            boolean listenerChanged = composerImpl.changed(onQueryUpdate) | composerImpl.changed(onResult) | composerImpl.changed(contextAction) | composerImpl.changedInstance(speechRecognizer);
            Object rememberedListener = composerImpl.rememberedValue();
            if (listenerChanged || rememberedListener == empty) {
                rememberedListener = new ActionLambda(speechRecognizer, status, onQueryUpdate, onResult, contextAction, 5);
                composerImpl.updateRememberedValue(rememberedListener);
            }
            // The effect is keyed only on the recognizer. A new listener lambda with the same
            // recognizer does not restart the effect; a new recognizer disposes the old effect and
            // runs the new one.
            EffectsKt.DisposableEffect(speechRecognizer, (Function1) rememberedListener, composerImpl, 0);
            boolean permissionResultChanged = composerImpl.changedInstance(recognizerContext) | composerImpl.changed(onQueryUpdate) | composerImpl.changedInstance(speechRecognizer);
            Object rememberedPermissionResult = composerImpl.rememberedValue();
            if (permissionResultChanged || rememberedPermissionResult == empty) {
                // The permission result callback gets the context, the recognizer, the query
                // updater and the status, so a grant or denial can move the status on directly.
                rememberedPermissionResult = new SettingsTaskHandler(recognizerContext, speechRecognizer, onQueryUpdate, status, 5);
                composerImpl.updateRememberedValue(rememberedPermissionResult);
            }
            final Function1 onPermissionResult = (Function1) rememberedPermissionResult;
            PermissionState permissionState;
            // The record-audio permission state (accompanist rememberPermissionState; its inlined library body is in VoiceSearchBarKtLibraryCopies).
            permissionState = PermissionStateKt.rememberPermissionState("android.permission.RECORD_AUDIO", onPermissionResult, composerImpl, 0, 0);
            Object rememberedRequested = composerImpl.rememberedValue();
            if (rememberedRequested == empty) {
                // Starts false and is remembered once. It is handed to the start action, which
                // reads and writes it across clicks.
                rememberedRequested = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedRequested);
            }
            final MutableState permissionRequested = (MutableState) rememberedRequested;
            // Back is intercepted only while the status is a ListeningState. In every other state
            // Back falls through to the normal handler.
            boolean listening = (Marker) status.getValue() instanceof ListeningState;
            boolean backRecognizerChanged = composerImpl.changedInstance(speechRecognizer);
            Object rememberedBack = composerImpl.rememberedValue();
            if (backRecognizerChanged || rememberedBack == empty) {
                rememberedBack = new StopListeningAction(speechRecognizer, status, 0);
                composerImpl.updateRememberedValue(rememberedBack);
            }
            BackHandlerKt.BackHandler(listening, (Function0) rememberedBack, composerImpl, 0, 0);
            // Read once here so the enabled check, the pulse and the CompositeHelper all see the
            // same status during this pass.
            final Marker currentStatus = (Marker) status.getValue();
            // The start action is rebuilt when any captured input changes. The
            // permission-requested and status holders are not keys because they are remembered
            // once and never replaced.
            boolean startChanged = composerImpl.changed(supported) | composerImpl.changed(permissionState) | composerImpl.changedInstance(recognizerContext) | composerImpl.changed(onQueryUpdate) | composerImpl.changedInstance(speechRecognizer) | composerImpl.changed(contextAction);
            Object rememberedStart = composerImpl.rememberedValue();
            if (startChanged || rememberedStart == empty) {
                rememberedStart = new TryStartListeningAction(supported, permissionState, recognizerContext, speechRecognizer, onQueryUpdate, permissionRequested, status, contextAction);
                composerImpl.updateRememberedValue(rememberedStart);
            }
            final Function0 startListening = (Function0) rememberedStart;
            boolean stopRecognizerChanged = composerImpl.changedInstance(speechRecognizer);
            Object rememberedStop = composerImpl.rememberedValue();
            // This is the same action class as the Back handler, but with a different last
            // argument, and it is remembered in a separate slot.
            if (stopRecognizerChanged || rememberedStop == empty) {
                rememberedStop = new StopListeningAction(speechRecognizer, status, 1);
                composerImpl.updateRememberedValue(rememberedStop);
            }
            Function0 stopListening = (Function0) rememberedStop;
            Intrinsics.checkNotNullParameter(currentStatus, "status");
            Intrinsics.checkNotNullParameter(startListening, "startListening");
            Intrinsics.checkNotNullParameter(stopListening, "stopListening");
            // A new helper is created on each execution of the body, holding the current status in
            // first, the start action in second and the stop action in extra. The focus and click
            // callbacks below read from it.
            final CompositeHelper compositeHelper = new CompositeHelper();
            compositeHelper.setFirst(currentStatus);
            compositeHelper.setSecond(startListening);
            compositeHelper.setExtra(stopListening);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier sizedModifier = app.compose.ComposeJava.wrapContentSize(modifierCompanion);
            // A centered Box that sizes to its content. Its node is created on first insertion and
            // reused afterwards, then its measure policy, locals, key hash and modifier are set.
            final MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            final int compoundKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            final CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            final Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, sizedModifier);
            final Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            app.compose.ComposeJava.set(composerImpl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeJava.set(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            app.compose.ComposeJava.set(composerImpl, compoundKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            app.compose.ComposeJava.reconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            app.compose.ComposeJava.set(composerImpl, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            boolean isListening = currentStatus instanceof ListeningState;
            if (isListening) {
                composerImpl.startReplaceGroup(-1631933168);
                final InfiniteTransition transition = InfiniteTransitionKt.rememberInfiniteTransition(null, composerImpl, 0, 1);
                // Each pulse scales from 1.0 to 1.4 over 800 ms and then restarts at 1.0 instead
                // of reversing, so it reads as repeated outward pulses.
                TweenSpec tween = AnimationSpecKt.tween(800, 0, EasingKt.getLinearOutSlowInEasing());
                RepeatMode repeatMode = RepeatMode.Restart;
                final State pulseScale = InfiniteTransitionKt.animateFloat(transition, 1.0f, 1.4f, app.compose.ComposeJava.infiniteRepeatable(tween, repeatMode), null, composerImpl, 4536, 8);
                // The pulse is sized to match the parent and scaled only while drawing, so it
                // grows past the button visually without changing the layout. It uses the
                // recording color at 20 percent alpha in the overlay shape.
                BoxKt.Box(app.compose.ComposeJava.background(ScaleKt.scale(BoxScopeInstance.INSTANCE.matchParentSize(Modifier.Companion),
                        ((Number) pulseScale.getValue()).floatValue()), app.compose.ComposeJava.colorWithAlpha(((ColorScheme) composerImpl.consume(ShapeDefaultsA.provider)).recording, 0.2f),
                        OverlayDefaults.defaultStyle), composerImpl, 0);
            } else {
                // The non-listening branch opens an empty group with its own key. Both branches
                // share the endReplaceGroup that follows.
                composerImpl.startReplaceGroup(-1634393049);
            }
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-606814962);
            RoundedCornerShape overlayShape = OverlayDefaults.defaultStyle;
            CompositionLocal localColors = ShapeDefaultsA.provider;
            // Base colors come from six button slots of the scheme: normal, focused and disabled,
            // each as a container and content pair.
            ButtonColors buttonColors = ButtonDefaults.colors(((ColorScheme) composerImpl.consume(localColors)).button, ((ColorScheme) composerImpl.consume(localColors)).onButton, ((ColorScheme) composerImpl.consume(localColors)).buttonFocused,
                    ((ColorScheme) composerImpl.consume(localColors)).onButtonFocused, ((ColorScheme) composerImpl.consume(localColors)).buttonDisabled, ((ColorScheme) composerImpl.consume(localColors)).onButtonDisabled, composerImpl, 0);
            if (isListening) {
                composerImpl.startReplaceGroup(2022415714);
                // While listening, the first four color arguments are replaced with recording and
                // onRecording, so the normal and focused looks both show recording colors.
                buttonColors = ButtonColors.copy(buttonColors, ((ColorScheme) composerImpl.consume(localColors)).recording, ((ColorScheme) composerImpl.consume(localColors)).onRecording, ((ColorScheme) composerImpl.consume(localColors)).recording,
                        ((ColorScheme) composerImpl.consume(localColors)).onRecording);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(2022423844);
                composerImpl.endReplaceGroup();
            }
            composerImpl.endReplaceGroup();
            // The button is disabled when recognition is unavailable or the status equals
            // PermissionDeniedState(false). Any other status, including a PermissionDeniedState
            // that compares unequal to that one, leaves it enabled.
            boolean enabled = !(currentStatus instanceof SpeechUnavailable) && !currentStatus.equals(new PermissionDeniedState(false));
            boolean semanticsChanged = composerImpl.changed(compositeHelper);
            Object rememberedSemantics = composerImpl.rememberedValue();
            if (semanticsChanged || rememberedSemantics == empty) {
                rememberedSemantics = new ActionHandler(25, compositeHelper);
                composerImpl.updateRememberedValue(rememberedSemantics);
            }
            // Focus changes go to a handler that reads the shared CompositeHelper, so it can reach
            // the current status and both actions.
            Modifier semanticsModifier = FocusChangedModifierKt.onFocusChanged(modifierCompanion, (Function1) rememberedSemantics);
            boolean clickChanged = composerImpl.changed(compositeHelper);
            Object rememberedClick = composerImpl.rememberedValue();
            if (clickChanged || rememberedClick == empty) {
                rememberedClick = new TaskFunction(21, compositeHelper);
                composerImpl.updateRememberedValue(rememberedClick);
            }
            // The click handler is built from the same helper. The shared static lambda supplies
            // the button's content.
            OverlayControlsKt.OverlayButton((Function0) rememberedClick, semanticsModifier, enabled, null, buttonColors, null, composableLambda, composerImpl, 100663296, 212);
            composerImpl.endNode();
            // Once the body has run, the restart always passes the default modifier. When the body
            // is skipped, it passes the caller's modifier unchanged.
            resultModifier = modifierCompanion;
        } else {
            composerImpl.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart gets the original changed flags and both callbacks, so a recomposition
            // of this scope calls the function again with the same inputs.
            scope.updateScope(new ContentLambda(changed, 8, onQueryChange, onQuerySubmit, resultModifier));
        }
    }

}
