/*
 * One Function2 class serving as two composable lambdas, chosen by which constructor built it.
 * Case 0 is the restart body for alphaPicker: on recomposition it calls alphaPicker again with the
 * captured content, slots, click handler, modifier, interaction source and shape. Case 1 emits a
 * full-size, top-start box. Its modifier adds a focus requester, a focus group, a preview key
 * handler, left-boundary focus properties, a placement callback and a focus-change callback, and
 * then content runs in the box scope. The seven generic captures hold different types in each
 * case, so the casts in invoke must match the constructor used.
 */
package app.detail;

import android.view.View;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;

import app.navigation.NavController;
import app.settings.SettingsStateUpdater;
import app.settings.focus.LeftBoundaryHandler;
import app.settings.focus.SettingsLeftKeyHandler;

import kotlin.Unit;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import app.compose.ComposeJava;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Composable lambda: case 0 re-invokes {@link AlphaPickerKt#alphaPicker}, case 1 emits a box whose
 * modifier carries the key, focus and placement callbacks around {@link #content}.
 */
public final class AlphaPickerLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Set to 0 by the restart constructor and 1 by the box constructor; any value other than 0
     * takes the box branch.
     */
    public final int caseIndex;
    public final ComposableLambda content;
    public final Object captureA;
    public final Object captureB;
    public final Object captureC;
    public final Object captureD;
    public final Object captureE;
    public final Object captureF;
    public final Object captureG;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1797559);
                AlphaPickerKt.alphaPicker(this.content, (ComposableLambda) this.captureA, (ComposableLambda) this.captureB, (ComposableLambda) this.captureC, (Function0) this.captureD, (Modifier) this.captureE, (MutableInteractionSource) this.captureF, (Shape) this.captureG, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                FocusRequester focusRequester = (FocusRequester) this.captureA;
                MutableState focusState = (MutableState) this.captureB;
                NavController navController = (NavController) this.captureC;
                FocusManager focusManager = (FocusManager) this.captureD;
                View view = (View) this.captureE;
                Function1 onLeft = (Function1) this.captureF;
                MutableState placementState = (MutableState) this.captureG;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Low two bits equal to 2, with skipping allowed, means no input changed, so the
                // box emission is skipped.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Built from the inside out: the box fills the available space, takes the
                    // requester so focus can be requested on it, and becomes a focus group for its
                    // children.
                    Modifier modifier = androidx.compose.foundation.FocusableKt.focusGroup(androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), focusRequester));
                    // Non-short-circuit | makes every changed() call run, so the composer records
                    // all five inputs each time. If any input changed, the key handler is rebuilt.
                    boolean keyHandlerInvalid = composer.changed(focusState) | composer.changedInstance(navController) | composer.changedInstance(focusManager) | composer.changedInstance(view) | composer.changed(onLeft);
                    // Each rememberedValue call reads the next slot in order. The four remember
                    // blocks must therefore keep the same order and count on every composition, or
                    // they would read each other's stored handlers.
                    Object keyHandler = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (keyHandlerInvalid || keyHandler == empty) {
                        keyHandler = new SettingsLeftKeyHandler(navController, focusManager, view, onLeft, focusState);
                        composer.updateRememberedValue(keyHandler);
                    }
                    // Preview key events reach this handler before the focused child inside the
                    // box handles them.
                    Modifier withKeys = androidx.compose.ui.input.key.KeyInputModifierKt.onPreviewKeyEvent(modifier, (Function1) keyHandler);
                    boolean boundaryInvalid = composer.changed(focusState) | composer.changed(onLeft);
                    Object boundaryHandler = composer.rememberedValue();
                    // Rebuilt only when focusState or onLeft changes, since those are the only
                    // inputs the boundary handler receives.
                    if (boundaryInvalid || boundaryHandler == empty) {
                        boundaryHandler = new LeftBoundaryHandler(onLeft, focusState, 0);
                        composer.updateRememberedValue(boundaryHandler);
                    }
                    Modifier withBoundary = androidx.compose.ui.focus.FocusPropertiesKt.focusProperties(withKeys, (Function1) boundaryHandler);
                    Object placementUpdater = composer.rememberedValue();
                    // No input is checked here, so this updater is created on first composition
                    // only and stays bound to the placementState captured then.
                    if (placementUpdater == empty) {
                        placementUpdater = new SettingsStateUpdater(placementState, 14);
                        composer.updateRememberedValue(placementUpdater);
                    }
                    Modifier withPlacement = androidx.compose.ui.layout.OnGloballyPositionedModifierKt.onGloballyPositioned(withBoundary, (Function1) placementUpdater);
                    boolean focusUpdaterInvalid = composer.changed(focusState);
                    Object focusUpdater = composer.rememberedValue();
                    // Rebuilt only when focusState changes, and then writes focus changes into the
                    // new state.
                    if (focusUpdaterInvalid || focusUpdater == empty) {
                        focusUpdater = new SettingsStateUpdater(focusState, 15);
                        composer.updateRememberedValue(focusUpdater);
                    }
                    Modifier withFocus = androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(withPlacement, (Function1) focusUpdater);
                    // Top-start alignment without propagating minimum constraints; the call may
                    // return a cached policy instead of building a new one.
                    MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                    int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, withFocus);
                    ComposeUiNode.Companion.getClass();
                    // Everything from here to endNode emits a single layout node.
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // If invalidApplier() returns, "throw null" raises a NullPointerException, so the
                    // box is never emitted past this check.
                    if (composer.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // Reusable node: a new node is created while inserting, and otherwise the
                    // existing one is reused. Either way it is then given the measure policy,
                    // composition locals, key hash and modifier, in that order.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeJava.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeJava.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposeJava.init(composer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposeJava.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    ComposeJava.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                    // Content receives BoxScopeInstance as its scope, the composer, and fixed
                    // flags of 6.
                    Integer contentChanged = 6;
                    this.content.invoke(androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE, composer, contentChanged);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Case 1 constructor: content gets its own field, and placementState is stored last in
     * captureG, matching the casts in the box branch.
     */
    public AlphaPickerLambda(FocusRequester focusRequester, MutableState focusState, NavController navController, FocusManager focusManager, View view, Function1 onLeft, ComposableLambda content, MutableState placementState) {
        this.caseIndex = 1;
        this.captureA = focusRequester;
        this.captureB = focusState;
        this.captureC = navController;
        this.captureD = focusManager;
        this.captureE = view;
        this.captureF = onLeft;
        this.content = content;
        this.captureG = placementState;
    }

    /**
     * Case 0 constructor: the slots go to captures A to C, then onClick, modifier, interaction
     * source and shape to D to G, matching the casts in case 0.
     */
    public AlphaPickerLambda(ComposableLambda content, ComposableLambda slotA, ComposableLambda slotB, ComposableLambda slotC, Function0 onClick, Modifier modifier, MutableInteractionSource interactionSource, Shape shape, int changed) {
        this.caseIndex = 0;
        this.content = content;
        this.captureA = slotA;
        this.captureB = slotB;
        this.captureC = slotC;
        this.captureD = onClick;
        this.captureE = modifier;
        this.captureF = interactionSource;
        this.captureG = shape;
    }
}
