/*
 * Composes a lazy list layout, filling in default arguments first. composeLayout opens a restart
 * group and decides whether to run. It then either keeps the caller's state, padding, spacing,
 * fling and overscroll values or replaces them with remembered defaults, and calls
 * LazyListLayout.compose. Finally it registers a LayoutLambda holding the resolved values.
 * Remembered slots are read in a fixed order, so adding, removing or reordering a remember step
 * changes which stored value each later step receives.
 */
package app.metadata;

import androidx.compose.foundation.layout.g1_2;
import androidx.compose.foundation.layout.i1_2;
import androidx.compose.ui.platform.c2_2;

import app.combined.MultiTypeHolder;
import app.compose.pipeline.ProgressSyncRepository;
import app.compose.pipeline.ScrollAnimator;
import androidx.compose.runtime.Composer;
import app.compose.runtime.ComposerDefaults;
import app.compose.runtime.ComposerEmptyMarker;
import androidx.compose.runtime.ComposerImpl;
import app.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import app.decay.DecayAnimation;
import app.decay.DecayAnimationImpl;
import app.dimens.SpacingDefaults;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.physics.FlingPhysics;
import app.saveable.SaveableKt;
import app.settings.InitLambda;
import androidx.compose.ui.Alignment;
import app.ui.AlignmentSpec;
import app.ui.HorizontalBias;
import app.ui.Modifier2;
import app.unit.Density;

import coroutines2.FileQueue;
import coroutines2.SubtitleFormat;
import coroutines2.SubtitleFormatProvider;

public abstract class LayoutUtils {
    public static final void composeLayout(
            Modifier2 modifier, ImportFailure owner, g1_2 modifier2,
            androidx.compose.foundation.layout.i_2 horizontalAlignment, AlignmentSpec.Horizontal pageSpacing, ProgressSyncRepository orientation, boolean enabled,
            SubtitleFormat pageSize, Function1 composable, Composer composer, int i) {
        ComposerImpl composerImpl = composer.startRestartGroup(53695811);
        // The caller's flags are merged with a fixed set of bits and with one of two bits that
        // records whether the composable lambda changed since the last composition.
        int dirty = i | 0x2cb0d90 | (composerImpl.changed(composable) ? 536870912 : 268435456);
        ImportFailure state;
        g1_2 padding;
        ProgressSyncRepository flingBehavior;
        SubtitleFormat overscroll;
        AlignmentSpec.Horizontal alignment;
        // shouldExecute decides from two inputs: whether the masked dirty word differs from a
        // fixed pattern, and bit 0 of dirty. The else branch skips the body and keeps the caller's
        // arguments.
        if (composerImpl.shouldExecute((0x12492493 & dirty) != 306783378, dirty & 1)) {
            composerImpl.startDefaults();
            int maskedDirty;
            // With bit 0 of i set and defaults still valid, the defaults group is skipped and the
            // caller's state, padding, spacing, fling and overscroll values are used as passed.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                maskedDirty = dirty & 0xf1c7ff8f;
                state = owner;
                padding = modifier2;
                alignment = pageSpacing;
                flingBehavior = orientation;
                overscroll = pageSize;
            } else {
                // Resolve the default arguments.
                ParseResult defaults = LayoutDefaults.defaultState;
                Object[] inputs = new Object[0];
                MultiTypeHolder holder = ImportFailure.saver;
                // Both keys are the constant 0, so once the slot holds a value the InitLambda
                // factory is not rebuilt.
                boolean invalid = composerImpl.changedInt(0) | composerImpl.changedInt(0);
                Object f = composerImpl.rememberedValue();
                ComposerEmptyMarker empty = ComposerDefaults.empty;
                // The empty marker means the slot has no value yet; storing one lets the next
                // composition read it back instead of allocating a new one.
                if (invalid || f == empty) {
                    f = new InitLambda(26);
                    composerImpl.updateRememberedValue(f);
                }
                // rememberSaveable receives no inputs, ImportFailure.saver and the remembered
                // factory; its result becomes the list state.
                state = (ImportFailure) SaveableKt.rememberSaveable(inputs, holder, (Function0) f, composerImpl, 0);
                float zero = 0;
                i1_2 zeroPadding = new i1_2(zero, zero, zero, zero);
                float pageSpacing2 = SpacingDefaults.defaultSpacing;
                Density density = (Density) composerImpl.consume(c2_2.h);
                // The decay animation is keyed on the density's numeric value. A density change
                // therefore rebuilds FlingPhysics and DecayAnimationImpl, and the ScrollAnimator
                // below, keyed on that instance, is rebuilt with it.
                boolean k = composerImpl.changedFloat(density.getDensity());
                Object f2 = composerImpl.rememberedValue();
                if (k || f2 == empty) {
                    FlingPhysics physics = new FlingPhysics(density);
                    f2 = new DecayAnimationImpl(physics);
                    composerImpl.updateRememberedValue(f2);
                }
                DecayAnimation decay = (DecayAnimation) f2;
                boolean k2 = composerImpl.changedInstance(decay);
                Object f3 = composerImpl.rememberedValue();
                if (k2 || f3 == empty) {
                    f3 = new ScrollAnimator(decay);
                    composerImpl.updateRememberedValue(f3);
                }
                ScrollAnimator progressSyncRepository = (ScrollAnimator) f3;
                CompositionLocal local = FileQueue.current;
                // The replace group wraps the optional overscroll lookup and is closed with
                // end(false) on both branches, so it stays balanced whether or not a provider is
                // present.
                composerImpl.startReplaceGroup(282942128);
                SubtitleFormatProvider globalSpacing = (SubtitleFormatProvider) composerImpl.consume(FileQueue.current);
                // Without a provider in the composition, overscroll is null and no slot is
                // remembered for it.
                if (globalSpacing == null) {
                    composerImpl.end(false);
                    overscroll = null;
                } else {
                    boolean k3 = composerImpl.changedInstance(globalSpacing);
                    Object f4 = composerImpl.rememberedValue();
                    if (k3 || f4 == empty) {
                        f4 = globalSpacing.create();
                        composerImpl.updateRememberedValue(f4);
                    }
                    overscroll = (SubtitleFormat) f4;
                    composerImpl.end(false);
                }
                maskedDirty = dirty & 0xf1c7ff8f;
                HorizontalBias pageAlignment = Alignment.centerHorizontally;
                // On this path the caller's enabled flag is overridden with true and spacing
                // becomes centered horizontally; horizontalAlignment and composable remain the
                // caller's own on every path.
                enabled = true;
                flingBehavior = progressSyncRepository;
                alignment = pageAlignment;
                padding = zeroPadding;
            }
            composerImpl.endDefaults();
            LazyListLayout.compose(modifier, state, padding, flingBehavior, enabled, overscroll, alignment,
                    horizontalAlignment, composable, composerImpl, 806907270, 6 | (maskedDirty >> 18 & 0x1c00));
        } else {
            // A skipped run treats the caller's arguments as the resolved values, so the restart
            // block below is built the same way as after a full run.
            composerImpl.skipToGroupEnd();
            state = owner;
            padding = modifier2;
            alignment = pageSpacing;
            flingBehavior = orientation;
            overscroll = pageSize;
        }
        ScopeUpdateScope c0 = composerImpl.endRestartGroup();
        // When a scope is returned, its block replays the call with the resolved values and the
        // original flags i.
        if (c0 != null) {
            c0.block = new LayoutLambda(modifier, state, padding, horizontalAlignment, alignment, flingBehavior,
                    enabled, overscroll, composable, i);
        }
    }
}
