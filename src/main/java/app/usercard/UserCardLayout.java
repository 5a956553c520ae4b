/*
 * A composable card made of a column with three parts: a square, clipped and bordered box that
 * holds the content lambda, an 8-unit spacer, and a full-width box that holds the label lambda.
 * Focus of the given interaction source drives everything that changes with focus: the scale
 * animates from 1.0 to 1.1, the border and label colours switch to their focused variants from the
 * ColorScheme local, and the marquee helper gets a different value. The card's shape is resolved
 * once in the defaults block: a null shape becomes the circle shape. The restart scope then
 * re-invokes the card through NavGraphLambda with that resolved shape and the original flags.
 */
package app.usercard;

import androidx.compose.ui.layout.MeasurePolicy;


import kotlin.jvm.internal.Intrinsics;

import app.detail.ButtonContentLambda;



import kotlin.jvm.functions.Function0;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Pair;


import app.navigation.NavGraphLambda;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;


import androidx.compose.ui.text.TextStyle;

import app.theme2.ColorScheme;
import app.theme2.ShapeDefaultsA;
import app.theme2.TextComponents;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public abstract class UserCardLayout {
    /**
     * i holds the caller's change flags; onClick must not be null, and the same interactionSource
     * feeds both the focus state and the focusable and clickable modifiers.
     */
    public static final void UserCard(ComposableLambda content, ComposableLambda label, Function0 onClick, Modifier modifier, MutableInteractionSource interactionSource, Shape shape, Composer composer, int i) {
        Shape cardShape;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        androidx.compose.runtime.Composer impl = composer.startRestartGroup(-1883966550);
        // 65536 is ORed into the flags before the skip test, so that bit is always present in the
        // masked comparison below.
        int i2 = i | 65536;
        // The body is skipped only when the flags masked with 74899 equal exactly 74898 and the
        // composer permits skipping.
        if (impl.shouldExecute((74899 & i2) != 74898, i2 & 1)) {
            impl.startDefaults();
            // On a restart (bit 0 of the change flags) with defaults still valid, the shape resolved
            // before is kept. Otherwise a given shape is kept and a null one falls back to the circle.
            if ((i & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                cardShape = shape;
            } else {
                cardShape = shape != null ? shape : androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
            }
            impl.endDefaults();
            // Reads focus from the same source that the focusable modifier reports into, so moving
            // focus to this node flips the value and recomposes the card.
            State focused = androidx.compose.foundation.interaction.FocusInteractionKt.collectIsFocusedAsState(interactionSource, impl, 6);
            Pair keyValuePair;
            // The pair's first colour is the border colour and its second is the label text
            // colour; when focused, buttonFocused and onInputFocused are used, otherwise button
            // and onInput.
            if (((Boolean) focused.getValue()).booleanValue()) {
                // Distinct replace-group keys keep the focused and unfocused colour reads in
                // separate groups.
                impl.startReplaceGroup(1984360943);
                StaticProvidableCompositionLocal colors = ShapeDefaultsA.provider;
                keyValuePair = new Pair(app.compose.ComposeJava.boxColor(((ColorScheme) impl.consume(colors)).buttonFocused), app.compose.ComposeJava.boxColor(((ColorScheme) impl.consume(colors)).onInputFocused));
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(1984363489);
                StaticProvidableCompositionLocal colors = ShapeDefaultsA.provider;
                keyValuePair = new Pair(app.compose.ComposeJava.boxColor(((ColorScheme) impl.consume(colors)).button), app.compose.ComposeJava.boxColor(((ColorScheme) impl.consume(colors)).onInput));
                impl.endReplaceGroup();
            }
            // The caller's modifier is scaled first, then made focusable and clickable; while
            // focused the animated target is 1.1, so a 110-wide card draws at about 121 without
            // changing its measured size.
            Modifier cardModifier = app.compose.ComposeJava.clickable(androidx.compose.foundation.FocusableKt.focusable(androidx.compose.ui.draw.ScaleKt.scale(modifier, ((Number) androidx.compose.animation.core.AnimateAsStateKt.animateFloatAsState(((Boolean) focused.getValue()).booleanValue() ? 1.1f : 1.0f, null, 0.0f, "UserCardFocusScale", null, impl, 3072, 22).getValue()).floatValue()), false, interactionSource), interactionSource, onClick);
            // The column stacks its children from the top and centres them horizontally.
            MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(), impl, 0);
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(impl, cardModifier);
            // One node constructor serves all three nested nodes (column, image box, label box).
            kotlin.jvm.functions.Function0 composeEntity = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(composeEntity);
            } else {
                impl.useNode();
            }
            // The setter functions are kept in locals and reused for the two inner boxes, so every
            // node gets the same sequence of policy, locals, key hash, deactivation check and
            // modifier.
            kotlin.jvm.functions.Function2 composeSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            app.compose.ComposeJava.set(impl, columnPolicy, composeSetter);
            kotlin.jvm.functions.Function2 composeSetter2 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            app.compose.ComposeJava.set(impl, localMap, composeSetter2);
            kotlin.jvm.functions.Function2 composeSetter3 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            app.compose.ComposeJava.init(impl, Integer.valueOf(hashCode), composeSetter3);
            kotlin.jvm.functions.Function1 composeAction = androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            app.compose.ComposeJava.reconcile(impl, composeAction);
            kotlin.jvm.functions.Function2 composeSetter4 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            app.compose.ComposeJava.set(impl, materialized, composeSetter4);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Aspect ratio 1 makes the picture box square, with its width taken from the column,
            // e.g. 110 when UserCardView passes that width.
            Modifier square = androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(modifierCompanion, 1.0f, false);
            Modifier clipped = androidx.compose.ui.draw.ClipKt.clip(square, cardShape);
            Pair keyValuePair2 = keyValuePair;
            // Clip and border share cardShape, so the 2-unit outline follows the clipped outline
            // exactly, using the first colour of the pair.
            Modifier bordered = app.compose.ComposeJava.border(clipped, 2, app.compose.ComposeJava.colorValue(keyValuePair.getFirst()), cardShape);
            // The picture box aligns its content top-start; kind 0 content fills it anyway.
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode2 = Long.hashCode(impl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap2 = impl.getCurrentCompositionLocalMap();
            Modifier materialized2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(impl, bordered);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(composeEntity);
            } else {
                impl.useNode();
            }
            app.compose.ComposeJava.set(impl, boxPolicy, composeSetter);
            app.compose.ComposeJava.set(impl, localMap2, composeSetter2);
            app.compose.ComposeJava.init(impl, Integer.valueOf(hashCode2), composeSetter3);
            app.compose.ComposeJava.reconcile(impl, composeAction);
            app.compose.ComposeJava.set(impl, materialized2, composeSetter4);
            // The content lambda is invoked inside the picture box with flags 6.
            content.invoke(impl, 6);
            // Closes the picture box, so the spacer and label box that follow become children of
            // the column.
            impl.endNode();
            // An 8-unit gap separates the picture from the label.
            androidx.compose.foundation.layout.SpacerKt.Spacer(app.compose.ComposeJava.height(modifierCompanion, 8), impl, 6);
            Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            Modifier labelModifier;
            if (((Boolean) focused.getValue()).booleanValue()) {
                // The marquee helper gets Integer.MAX_VALUE while focused and 0 otherwise; the
                // label width is the column's full width.
                labelModifier = app.compose.ComposeJava.marquee(fillWidth, Integer.MAX_VALUE);
            } else {
                labelModifier = app.compose.ComposeJava.marquee(fillWidth, 0);
            }
            // The label box centres its content at the top.
            MeasurePolicy labelPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopCenter(), false);
            int hashCode3 = Long.hashCode(impl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap3 = impl.getCurrentCompositionLocalMap();
            Modifier materialized3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(impl, labelModifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(composeEntity);
            } else {
                impl.useNode();
            }
            app.compose.ComposeJava.set(impl, labelPolicy, composeSetter);
            app.compose.ComposeJava.set(impl, localMap3, composeSetter2);
            app.compose.ComposeJava.init(impl, Integer.valueOf(hashCode3), composeSetter3);
            app.compose.ComposeJava.reconcile(impl, composeAction);
            app.compose.ComposeJava.set(impl, materialized3, composeSetter4);
            // The text style is the one provided by the fontCache local, copied with the pair's
            // second colour; the label lambda is wrapped in ButtonContentLambda and remembered
            // under a fixed key.
            TextComponents.label(app.compose.ComposeJava.copyTextStyle((TextStyle) impl.consume(TextComponents.fontCache), app.compose.ComposeJava.colorValue(keyValuePair2.getSecond()), 0L, null, null, 0L, 0L, 16777214), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1501932794, true, new ButtonContentLambda(label, 6), impl, 54), impl, 48);
            // The two endNode calls close the label box and then the column; together with the one
            // above they balance the three startReusableNode calls.
            impl.endNode();
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
            // When skipped, the shape passed in is kept as is, and it may be null.
            cardShape = shape;
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart callback captures the resolved shape and the original flags i, so a
            // restart recomposes with the same inputs.
            scope.updateScope(new NavGraphLambda(content, label, onClick, modifier, interactionSource, cardShape, i));
        }
    }
}
