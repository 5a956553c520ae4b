package app.usercard;

import androidx.compose.foundation.layout.b0_2;
import androidx.compose.foundation.layout.d0_2;
import androidx.compose.foundation.layout.j_2;
import androidx.compose.foundation.layout.l_2;
import androidx.compose.foundation.layout.s_2;
import androidx.compose.foundation.layout.u1_2;
import androidx.compose.ui.layout.c1_2;

import animation.FloatAnimation;

import checks.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

import app.detail.ButtonContentLambda;

import draw.ModifierUtils;

import coroutines2.ScrollState;

import kotlin.jvm.functions.Function0;

import graphics.ModifierNode;
import graphics.PointHolder;

import app.state.FlowSource;

import androidx.compose.runtime.internal.ComposableLambda;

import lang.KeyValuePair;


import app.navigation.NavGraphLambda;

import node.ComposeAction;
import node.ComposeSetter;
import node.ComposeText;

import resources.FlowCollectors;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;

import shapes.Shapes;

import text.TextStyleOverride;

import app.theme2.ColorScheme;
import app.theme2.ShapeDefaultsA;
import app.theme2.TextComponents;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import ui.Modifier.Companion;

public abstract class UserCardLayout {
    /**
     * Card composable: a column holding a clipped, bordered box for the content, an 8 spacer, then
     * the label. Focus from interactionSource drives scale, colors and label scrolling.
     */
    public static final void UserCard(ComposableLambda content, ComposableLambda label, Function0 onClick, Modifier modifier, FlowSource interactionSource, ModifierNode shape, Composer composer, int i) {
        ModifierNode cardShape;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        androidx.compose.runtime.Composer impl = composer.startRestartGroup(-1883966550);
        int i2 = i | 65536;
        // The body runs unless the masked change flags show every argument unchanged and skipping
        // is allowed.
        if (impl.shouldExecute((74899 & i2) != 74898, i2 & 1)) {
            impl.startDefaults();
            // When the caller flagged shape as given and defaults are still valid, the passed
            // shape is kept. Otherwise it falls back to Shapes.defaultShape.
            if ((i & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                cardShape = shape;
            } else {
                cardShape = Shapes.defaultShape;
            }
            impl.endDefaults();
            State focused = FlowCollectors.collectIsFocusedAsState(interactionSource, impl, 6);
            KeyValuePair keyValuePair;
            // Focused uses buttonFocused and onInputFocused; unfocused uses button and onInput.
            // The first color goes to the border and the second to the label text.
            if (((Boolean) focused.getValue()).booleanValue()) {
                impl.startReplaceGroup(1984360943);
                StaticProvidableCompositionLocal colors = ShapeDefaultsA.localColors;
                keyValuePair = new KeyValuePair(new PointHolder(((ColorScheme) impl.consume(colors)).buttonFocused), new PointHolder(((ColorScheme) impl.consume(colors)).onInputFocused));
                impl.end(false);
            } else {
                impl.startReplaceGroup(1984363489);
                StaticProvidableCompositionLocal colors = ShapeDefaultsA.localColors;
                keyValuePair = new KeyValuePair(new PointHolder(((ColorScheme) impl.consume(colors)).button), new PointHolder(((ColorScheme) impl.consume(colors)).onInput));
                impl.end(false);
            }
            // Scale animates between 1.0 and 1.1 with focus, so a size of 100 is drawn as 110
            // while focused. focusable and clickable share interactionSource, the same source the
            // focus state above is collected from.
            Modifier cardModifier = ScrollState.clickable(ScrollState.focusable(ModifierUtils.scale(modifier, ((Number) FloatAnimation.animateFloatAsState(((Boolean) focused.getValue()).booleanValue() ? 1.1f : 1.0f, null, "UserCardFocusScale", impl, 3072, 22).getValue()).floatValue()), interactionSource, 1), interactionSource, onClick);
            d0_2 columnPolicy = b0_2.a(j_2.b, Alignment.centerHorizontally, impl, 0);
            int hashCode = Long.hashCode(impl.compoundKeyHash);
            androidx.compose.runtime.CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(impl, cardModifier);
            ComposeText.Companion.getClass();
            kotlin.jvm.functions.Function0 composeEntity = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // Opens the column node. The last end(true) closes it, after the box and the label box
            // inside it.
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(composeEntity);
            } else {
                impl.useNode();
            }
            ComposeSetter composeSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            app.compose.ComposeJava.set(impl, columnPolicy, composeSetter);
            ComposeSetter composeSetter2 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            app.compose.ComposeJava.set(impl, localMap, composeSetter2);
            ComposeSetter composeSetter3 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            app.compose.ComposeJava.init(impl, Integer.valueOf(hashCode), composeSetter3);
            ComposeAction composeAction = androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            ComposeState.apply(impl, composeAction);
            ComposeSetter composeSetter4 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            app.compose.ComposeJava.set(impl, materialized, composeSetter4);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier square = l_2.d(modifierCompanion, 1.0f);
            // Clipping comes before the border, so both follow cardShape. The border is 2 wide and
            // drawn in the first color.
            Modifier clipped = ModifierUtils.clip(square, cardShape);
            KeyValuePair keyValuePair2 = keyValuePair;
            Modifier bordered = ScrollState.border(clipped, 2, ((PointHolder) keyValuePair.first).value, cardShape);
            c1_2 boxPolicy = s_2.d(Alignment.topStart, false);
            int hashCode2 = Long.hashCode(impl.compoundKeyHash);
            androidx.compose.runtime.CompositionLocalMap localMap2 = impl.getCurrentCompositionLocalMap();
            Modifier materialized2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(impl, bordered);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(composeEntity);
            } else {
                impl.useNode();
            }
            app.compose.ComposeJava.set(impl, boxPolicy, composeSetter);
            app.compose.ComposeJava.set(impl, localMap2, composeSetter2);
            HashCombiner.setKeyHash(hashCode2, impl, composeSetter3, impl, composeAction);
            app.compose.ComposeJava.set(impl, materialized2, composeSetter4);
            // The box is closed by the end(true) that follows.
            content.invoke(impl, 6);
            impl.end(true);
            l_2.b(impl, app.compose.ComposeJava.height(modifierCompanion, 8));
            Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            Modifier labelModifier;
            if (((Boolean) focused.getValue()).booleanValue()) {
                // Integer.MAX_VALUE iterations keep the name scrolling while focused. 0 stops it
                // when focus leaves.
                labelModifier = ScrollState.marquee(fillWidth, Integer.MAX_VALUE);
            } else {
                labelModifier = ScrollState.marquee(fillWidth, 0);
            }
            c1_2 labelPolicy = s_2.d(Alignment.topCenter, false);
            int hashCode3 = Long.hashCode(impl.compoundKeyHash);
            androidx.compose.runtime.CompositionLocalMap localMap3 = impl.getCurrentCompositionLocalMap();
            Modifier materialized3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(impl, labelModifier);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(composeEntity);
            } else {
                impl.useNode();
            }
            app.compose.ComposeJava.set(impl, labelPolicy, composeSetter);
            app.compose.ComposeJava.set(impl, localMap3, composeSetter2);
            HashCombiner.setKeyHash(hashCode3, impl, composeSetter3, impl, composeAction);
            app.compose.ComposeJava.set(impl, materialized3, composeSetter4);
            // Uses the ambient text style with only the color replaced by the second color. The
            // label lambda renders inside it.
            TextComponents.label(TextStyleOverride.copy((TextStyleOverride) impl.consume(TextComponents.localTextStyle), ((PointHolder) keyValuePair2.second).value, 0L, null, null, 0L, 0L, 16777214), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1501932794, true, new ButtonContentLambda(label, 6), impl, 54), impl, 48);
            // Closes the label box; the next end(true) closes the column.
            impl.end(true);
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
            // When skipped, the passed shape is kept, so the restart scope re-invokes with the
            // same argument.
            cardShape = shape;
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // On restart the card re-runs with the same arguments and the resolved shape.
            scope.updateScope(new NavGraphLambda(content, label, onClick, modifier, interactionSource, cardShape, i));
        }
    }
}
