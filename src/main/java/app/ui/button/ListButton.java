/*
 * Draws a full-width list row button on top of TvButton, filling defaulted parameters from the
 * theme and adapting its look to a compact mode read from a composition local. Each call first
 * folds parameter changes into a dirty bit mask. When every parameter is reported unchanged, the
 * body is skipped. Otherwise defaults are filled in, and a remembered interaction source tracks
 * focus, which drives a scale animation and a border. ButtonBaseContent builds the inner content
 * and receives compact as its selected flag, so compact rows get white 16 sp text.
 * ListButtonWrapper is registered afterwards so Compose can rerun the call.
 */
package app.ui.button;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import androidx.compose.animation.core.AnimateAsStateKt;

import lambdas.StateBlock;

import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.Modifier;

import app.theme2.ColorScheme;
import app.theme2.ShapeDefaultsA;
import app.theme2.ShapeDefaultsB;
import app.theme2.Shapes;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.compose.widget.ButtonColors;

import androidx.compose.foundation.interaction.FocusInteractionKt;
import app.compose.ComposeJava;

public abstract class ListButton {
    /**
     * Color of the 2-wide border drawn around a focused, enabled, non-compact button.
     */
    public static final long borderColor = ColorKt.Color(3875536895L);

    /**
     * changed packs three bits per parameter slot plus a force bit at bit 0. changedFlags marks
     * defaulted parameters: 0x4 modifier, 0x8 enabled, 0x10 colors, 0x40 leading, 0x80 trailing
     * and 0x100 bottom content. onClick and headingContent must be non-null.
     */
    public static final void ListButton(kotlin.jvm.functions.Function0 onClick, Function2 headingContent, Modifier modifier, boolean enabled, ButtonColors colors,
            Function2 leadingContent, Function2 trailingContent, Function2 bottomContent, Composer composer, int changed, int changedFlags) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(headingContent, "headingContent");
        Composer restartComposer = composer.startRestartGroup(1033876713);
        int dirty;
        // The onClick slot is 0x6. When the caller left it 0, the instance is compared with the
        // remembered one, giving 4 if it changed and 2 if not. Otherwise the caller's bits are
        // kept.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // headingContent uses the next slot, 0x30, so the same test gives 32 or 16.
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(headingContent) ? 32 : 16;
        }
        // When a changedFlags bit marks a parameter as defaulted, its slot is forced to 3. The
        // value is replaced later, for example modifier becomes Modifier.Companion and enabled becomes true.
        int modifierDefault = changedFlags & 4;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier is marked 0x180 without comparing it, since its value is
            // replaced later.
            dirty |= 0x180;
            currentModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.changed(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        int enabledDefault = changedFlags & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(enabled) ? 2048 : 1024;
        }
        // The colors slot is never compared. It is set to 0x2000 when the caller gave nothing
        // there, and dirtyFinal later clears it with ~0xe000.
        if ((changed & 0x6000) == 0) {
            dirty |= 0x2000;
        }
        // Bits 0x30000 are always present in dirtyAll.
        int dirtyAll = 0x30000 | dirty;
        int leadingDefault = changedFlags & 0x40;
        if (leadingDefault != 0) {
            // A defaulted leading content adds 0x180000 on top of the fixed 0x30000.
            dirtyAll = 0x1b0000 | dirty;
        } else if ((0x180000 & changed) == 0) {
            dirtyAll |= restartComposer.changedInstance(leadingContent) ? 1048576 : 524288;
        }
        int trailingDefault = changedFlags & 0x80;
        Function2 currentTrailing;
        if (trailingDefault != 0) {
            dirtyAll |= 0xc00000;
            currentTrailing = trailingContent;
        } else if ((0xc00000 & changed) == 0) {
            currentTrailing = trailingContent;
            dirtyAll |= restartComposer.changedInstance(trailingContent) ? 8388608 : 4194304;
        } else {
            currentTrailing = trailingContent;
        }
        int bottomDefault = changedFlags & 0x100;
        Function2 currentBottom;
        if (bottomDefault != 0) {
            dirtyAll |= 0x6000000;
            currentBottom = bottomContent;
        } else {
            currentBottom = bottomContent;
            if ((changed & 0x6000000) == 0) {
                dirtyAll |= restartComposer.changedInstance(bottomContent) ? 67108864 : 33554432;
            }
        }
        Function2 currentLeading;
        ButtonColors currentColors;
        // The mask 0x2492493 keeps bit 0 and bits 1, 4, 7 up to 25. The body is skipped only when
        // these equal 0x2492492, meaning every slot reports same or static and no forced run is
        // requested. Example: a changed onClick contributes 4, leaving bit 1 clear, so the body
        // runs.
        if (restartComposer.shouldExecute((dirtyAll & 0x2492493) != 38347922, dirtyAll & 1)) {
            restartComposer.startDefaults();
            Modifier baseModifier = Modifier.Companion;
            int dirtyFinal;
            // When bit 0 of changed is set, as ListButtonWrapper does, and defaults are still
            // valid, the passed values are kept and the defaults block is skipped.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                currentColors = colors;
                dirtyFinal = dirtyAll & ~0xe000;
                currentLeading = leadingContent;
            } else {
                if (modifierDefault != 0) {
                    currentModifier = baseModifier;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                ProvidableCompositionLocal colorsLocal = ShapeDefaultsA.provider;
                long listButton = ((ColorScheme) restartComposer.consume(colorsLocal)).listButton;
                long onListButton = ((ColorScheme) restartComposer.consume(colorsLocal)).onListButton;
                long listButtonFocused = ((ColorScheme) restartComposer.consume(colorsLocal)).listButtonFocused;
                long onListButtonFocused = ((ColorScheme) restartComposer.consume(colorsLocal)).onListButtonFocused;
                long listButtonDisabled = ((ColorScheme) restartComposer.consume(colorsLocal)).listButtonDisabled;
                long onListButtonDisabled = ((ColorScheme) restartComposer.consume(colorsLocal)).onListButtonDisabled;
                // Only when 0x10 marks colors as defaulted is a ButtonColors built from the six
                // list button theme colors for the normal, focused and disabled states.
                currentColors = (changedFlags & 0x10) != 0
                        ? new ButtonColors(listButton, onListButton, listButtonFocused, onListButtonFocused, listButtonDisabled, onListButtonDisabled)
                        : colors;
                dirtyFinal = dirtyAll & ~0xe000;
                // Defaulted leading, trailing and bottom content become null.
                currentLeading = leadingDefault != 0 ? null : leadingContent;
                if (trailingDefault != 0) {
                    currentTrailing = null;
                }
                if (bottomDefault != 0) {
                    currentBottom = null;
                } else {
                    currentBottom = bottomContent;
                }
            }
            restartComposer.endDefaults();
            Object remembered = restartComposer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The interaction source is created only while the slot still holds Composer's empty
            // marker. It is reused afterwards, so focus tracking survives recomposition.
            if (remembered == empty) {
                remembered = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
                restartComposer.updateRememberedValue(remembered);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) remembered;
            boolean compact = (Boolean) restartComposer.consume(SectionLocals.compactLocal);
            State focused = FocusInteractionKt.collectIsFocusedAsState(interactionSource, restartComposer, 6);
            // Scale is 1.03 only while focused, enabled and not compact, otherwise 1.0. The change
            // is animated over a 150 ms fast-out-slow-in tween labelled ListButtonFocusScale.
            State scale = AnimateAsStateKt.animateFloatAsState(((Boolean) focused.getValue()).booleanValue() && enabled && !compact ? 1.03F : 1.0F,
                    androidx.compose.animation.core.AnimationSpecKt.tween(150, 0, androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing()), 0.0F, "ListButtonFocusScale", null, restartComposer, 3120, 20);
            Shape shape;
            // Compact mode uses RectangleShape in place of the theme's large shape.
            if (compact) {
                // Each branch opens and closes its own replace group with a distinct key, keeping
                // the two shape paths apart for the composer.
                restartComposer.startReplaceGroup(1418102775);
                restartComposer.endReplaceGroup();
                shape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
            } else {
                restartComposer.startReplaceGroup(1418104046);
                Shape large = ((Shapes) restartComposer.consume(ShapeDefaultsB.provider)).large;
                restartComposer.endReplaceGroup();
                shape = large;
            }
            ButtonColors shownColors;
            if (compact) {
                long container = ComposeJava.colorTransparent();
                long focusedContainer = ColorKt.Color(4281812815L);
                long content;
                // In compact mode, copy receives transparent, white, a fixed focused color and
                // white again as its first four colors. Outside compact mode the resolved colors
                // are used unchanged.
                shownColors = ButtonColors.copy(currentColors, container, content = ComposeJava.colorWhite(), focusedContainer, content);
            } else {
                shownColors = currentColors;
            }
            // Width is filled before the scale layer is applied, and the focus border is appended
            // after the layer with then.
            Modifier filled = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(currentModifier, 1.0F);
            boolean scaleChanged = restartComposer.changed(scale);
            Object scaleBlock = restartComposer.rememberedValue();
            // The graphics layer block is rebuilt when the scale state instance changes or when
            // nothing is remembered yet.
            if (scaleChanged || scaleBlock == empty) {
                scaleBlock = new StateBlock(scale, 2);
                restartComposer.updateRememberedValue(scaleBlock);
            }
            Modifier scaled = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(filled, (kotlin.jvm.functions.Function1) scaleBlock);
            if ((Boolean) focused.getValue() && enabled && !compact) {
                // The border goes on a fresh Modifier.Companion chain, not on currentModifier,
                // under the same focus, enabled and compact rule as the scale.
                baseModifier = ComposeJava.border(baseModifier, 2, borderColor, shape);
            }
            // TvButton gets the onClick bits and the 0x1c00 bits of dirtyFinal plus the fixed bits
            // 0xd80000. The content lambda is remembered under its own key and wraps
            // ButtonBaseContent.
            app.compose.widget.TvButtonKt.TvButton(onClick, scaled.then(baseModifier), enabled, shape, shownColors, interactionSource,
                    androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(728246391, true, new ButtonBaseContent(headingContent, currentLeading, currentTrailing, currentBottom, compact), restartComposer, 54), restartComposer,
                    dirtyFinal & 0xe | 0xd80000 | dirtyFinal & 0x1c00, 4);
        } else {
            restartComposer.skipToGroupEnd();
            // When skipped, the incoming values are kept as they are for the restart callback.
            currentLeading = leadingContent;
            currentColors = colors;
            currentBottom = bottomContent;
        }
        androidx.compose.runtime.ScopeUpdateScope scope = restartComposer.endRestartGroup();
        // Resolved values are stored, but changedFlags is passed as received, so a rerun can
        // resolve the defaulted parameters again. scope is null when Compose has no restart scope
        // to update.
        if (scope != null) {
            scope.updateScope(new ListButtonWrapper(onClick, headingContent, currentModifier, enabled, currentColors, currentLeading, currentTrailing, currentBottom, changed, changedFlags));
        }
    }
}
