/*
 * Lays out a list-style heading row in Compose: an optional leading box, a weighted column holding
 * an optional overline, a required heading and an optional caption, then an optional trailing box.
 * HeadingSection reads a compact flag from SectionLocals.compactLocal to choose its padding and
 * caption styling, and reads colors and text styles from other composition locals. It records
 * which arguments changed so an unchanged call can skip its body. Its layout nodes are opened,
 * configured and closed in strict nested order.
 */
package app.ui.button;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.layout.MeasurePolicy;

import app.media3.SaveableLambda;

import app.compose.ComposeJava;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.TextStyle;

import app.theme2.TextComponents;

import app.theme2.ColorScheme;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import app.theme2.ImageLoaderHolder;
import app.theme2.ProfileScreenModel;
import app.theme2.ShapeDefaultsA;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public abstract class SectionComposables {
    // Row with optional leading and trailing slots around a column of overline, heading and caption texts.
    public static final void HeadingSection(Modifier modifier, Function2 headingContent, Function2 overlineContent, Function2 captionContent, Function2 leadingContent, Function2 trailingContent, androidx.compose.ui.text.TextStyle kind, Composer composer, int changed, int defaultFlags) {
        // Only headingContent is null-checked. Each of the other four slots may be null, in which
        // case it emits just an empty replace group.
        Intrinsics.checkNotNullParameter(headingContent, "headingContent");
        // Opens the restart group that endRestartGroup closes at the end, on both the emit path
        // and the skip path.
        Composer composerImpl = composer.startRestartGroup(1086406253);
        int modifierDefault = defaultFlags & 1;
        int flags;
        Modifier modifier2;
        // Bit 0 of defaultFlags means the caller omitted modifier. Its slot is then marked 6 so it
        // is not compared, and Modifier.Companion takes its place once the body runs.
        if (modifierDefault != 0) {
            flags = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            flags = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
            flags = changed;
        }
        // Every later parameter has its own 3-bit slot, shifted by 3 from the previous one. The
        // lambdas are checked with changedInstance, meaning identity, while kind is checked with
        // changed.
        if ((changed & 48) == 0) {
            flags |= composerImpl.changedInstance(headingContent) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            flags |= composerImpl.changedInstance(overlineContent) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            flags |= composerImpl.changedInstance(captionContent) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            flags |= composerImpl.changedInstance(leadingContent) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            flags |= composerImpl.changedInstance(trailingContent) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            flags |= composerImpl.changed(kind) ? 1048576 : 524288;
        }
        // The masked flags tell shouldExecute whether any tracked argument differs. If it returns
        // false, skipToGroupEnd keeps the nodes emitted by the previous run.
        if (composerImpl.shouldExecute((599187 & flags) != 599186, 1 & flags)) {
            Modifier companion = Modifier.Companion;
            if (modifierDefault != 0) {
                modifier2 = companion;
            }
            // Consuming the local here ties this group to its provided value, so a new compact
            // value recomposes it.
            ProvidableCompositionLocal compactLocal = SectionLocals.compactLocal;
            // The first padding value is 18 in compact mode and 12 otherwise. The second is always
            // 12.
            Modifier paddedModifier = ComposeJava.padding(modifier2,
                    ((Boolean) composerImpl.consume(compactLocal)).booleanValue() ? (float) 18 : 12, 12);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy p1_2Var = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap layoutNodeCurrentLayoutNode = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerImpl, paddedModifier);
            ComposeUiNode.Companion.getClass();
            Function0 composeEntity = ComposeUiNode.Companion.getConstructor();
            // Each node follows the same pattern: start a reusable node, create it on first
            // insertion or reuse it otherwise, then set the measure policy, locals, key hash and
            // modifier. Children emitted before the matching endNode become its children. This row
            // stays open until the final endNode.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeEntity);
            } else {
                composerImpl.useNode();
            }
            // These setters are fetched once and reused for all four nodes.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeJava.set(composerImpl, p1_2Var, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeJava.set(composerImpl, layoutNodeCurrentLayoutNode, setLocalMap);
            Integer numValueOf = hashCode;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeJava.init(composerImpl, numValueOf, setCompositeKeyHash);
            kotlin.jvm.functions.Function1 composeNoArgSetter = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            ComposeJava.reconcile(composerImpl, composeNoArgSetter);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeJava.set(composerImpl, materializedModifier, setModifier);
            Alignment boxAlignment = Alignment.Companion.getCenter();
            // The null and non-null branches use different group keys, so toggling a slot between
            // absent and present does not misalign the surrounding slots.
            if (leadingContent == null) {
                composerImpl.startReplaceGroup(1328877771);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1328877772);
                // The leading box is at least 24 wide and centers its content.
                Modifier modifierJ = ComposeJava.minWidthIn(companion, 24);
                MeasurePolicy c1_2VarD = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
                int hashCode2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap layoutNodeCurrentLayoutNode2 = composerImpl.getCurrentCompositionLocalMap();
                Modifier materializedModifier2 = ComposedModifierKt.materializeModifier(composerImpl, modifierJ);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(composeEntity);
                } else {
                    composerImpl.useNode();
                }
                ComposeJava.set(composerImpl, c1_2VarD, setMeasurePolicy);
                ComposeJava.set(composerImpl, layoutNodeCurrentLayoutNode2, setLocalMap);
                ComposeJava.keyHash(hashCode2, composerImpl, setCompositeKeyHash, composerImpl, composeNoArgSetter);
                ComposeJava.set(composerImpl, materializedModifier2, setModifier);
                // The leading content is drawn through TextComponents.label, using the fontCache
                // style recolored to listCaption.
                TextComponents.label(ComposeJava.copyTextStyle((TextStyle) composerImpl.consume(TextComponents.fontCache), ((ColorScheme) composerImpl.consume(ShapeDefaultsA.provider)).listCaption, 0L, null, null, 0L, 0L, 16777214),
                        androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-435652148, true, new SaveableLambda(2, leadingContent), composerImpl, 54), composerImpl, 48);
                composerImpl.endNode();
                // This 14-wide gap to the text column exists only when leading content is present.
                SpacerKt.Spacer(ComposeJava.width(companion, 14), composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // A weight of 1 with fill set makes the column take all the width left over by the
            // leading and trailing boxes.
            Modifier layoutWeightElement = RowScopeInstance.INSTANCE.weight(companion, 1.0F, true);
            MeasurePolicy d0_2Var_ = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int hashCode3 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap layoutNodeCurrentLayoutNode3 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedModifier3 = ComposedModifierKt.materializeModifier(composerImpl, layoutWeightElement);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeEntity);
            } else {
                composerImpl.useNode();
            }
            ComposeJava.set(composerImpl, d0_2Var_, setMeasurePolicy);
            ComposeJava.set(composerImpl, layoutNodeCurrentLayoutNode3, setLocalMap);
            ComposeJava.keyHash(hashCode3, composerImpl, setCompositeKeyHash, composerImpl, composeNoArgSetter);
            ComposeJava.set(composerImpl, materializedModifier3, setModifier);
            // Both overline branches share the endReplaceGroup that follows the block.
            if (overlineContent == null) {
                composerImpl.startReplaceGroup(-1309425539);
            } else {
                composerImpl.startReplaceGroup(-1309425538);
                // The overline uses bodyStyle recolored to listOverline and is followed by a
                // 2-high spacer before the heading.
                TextComponents.label(ComposeJava.copyTextStyle(((ProfileScreenModel) composerImpl.consume(ImageLoaderHolder.imageLoader)).bodyStyle, ((ColorScheme) composerImpl.consume(ShapeDefaultsA.provider)).listOverline, 0L, null, null, 0L, 0L,
                        16777214), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-891619940, true, new SaveableLambda(3, overlineContent), composerImpl, 54), composerImpl, 48);
                SpacerKt.Spacer(ComposeJava.height(companion, 2), composerImpl, 0);
            }
            composerImpl.endReplaceGroup();
            // The heading is always emitted, using the caller's kind style. Shifting flags right
            // by 18 and masking with 0xe moves kind's change bits into the first slot. Example:
            // kind changed gives 1048576, and 1048576 >> 18 = 4, so the value passed is 4 | 0x30 =
            // 0x34.
            TextComponents.label(kind, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1491662018, true, new SaveableLambda(4, headingContent), composerImpl, 54), composerImpl, flags >> 18 & 0xe | 0x30);
            if (captionContent == null) {
                composerImpl.startReplaceGroup(-1309161481);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1309161480);
                // A 4-high gap separates the caption from the heading.
                SpacerKt.Spacer(ComposeJava.height(companion, 4), composerImpl, 0);
                ProvidableCompositionLocal typographyLocal = ImageLoaderHolder.imageLoader;
                TextStyle captionKind = ((ProfileScreenModel) composerImpl.consume(typographyLocal)).captionStyle;
                long jF;
                // Each compact branch opens its own keyed group, so switching modes swaps groups
                // instead of reusing stale slots.
                if ((Boolean) composerImpl.consume(compactLocal)) {
                    composerImpl.startReplaceGroup(-1475590361);
                    composerImpl.endReplaceGroup();
                    // Compact mode uses a fixed color and a 14sp size. Otherwise the caption uses
                    // listCaption and captionStyle's own font size.
                    jF = androidx.compose.ui.graphics.ColorKt.Color(4289773253L);
                } else {
                    composerImpl.startReplaceGroup(-1475589023);
                    jF = ((ColorScheme) composerImpl.consume(ShapeDefaultsA.provider)).listCaption;
                    composerImpl.endReplaceGroup();
                }
                long jF2;
                if ((Boolean) composerImpl.consume(compactLocal)) {
                    composerImpl.startReplaceGroup(-1475586952);
                    composerImpl.endReplaceGroup();
                    jF2 = androidx.compose.ui.unit.TextUnitKt.getSp(14);
                } else {
                    composerImpl.startReplaceGroup(-1475585730);
                    jF2 = ComposeJava.textStyleFontSize(((ProfileScreenModel) composerImpl.consume(typographyLocal)).captionStyle);
                    composerImpl.endReplaceGroup();
                }
                // Unlike the other label calls, this copy passes both a color and a size override.
                TextComponents.label(ComposeJava.copyTextStyle(captionKind, jF, jF2, null, null, 0L, 0L, 16777212), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(367507909, true, new SaveableLambda(5, captionContent), composerImpl, 54),
                        composerImpl, 48);
                composerImpl.endReplaceGroup();
            }
            // Closes the column, so the trailing box becomes a sibling of the column inside the
            // row.
            composerImpl.endNode();
            if (trailingContent == null) {
                composerImpl.startReplaceGroup(1329874328);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1329874329);
                // The 16-wide gap before the trailing box is wider than the 14-wide gap after the
                // leading box.
                SpacerKt.Spacer(ComposeJava.width(companion, 16), composerImpl, 0);
                Modifier modifierJ2 = ComposeJava.minWidthIn(companion, 24);
                MeasurePolicy c1_2VarD2 = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
                int hashCode4 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap layoutNodeCurrentLayoutNode4 = composerImpl.getCurrentCompositionLocalMap();
                Modifier materializedModifier4 = ComposedModifierKt.materializeModifier(composerImpl, modifierJ2);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(composeEntity);
                } else {
                    composerImpl.useNode();
                }
                ComposeJava.set(composerImpl, c1_2VarD2, setMeasurePolicy);
                ComposeJava.set(composerImpl, layoutNodeCurrentLayoutNode4, setLocalMap);
                ComposeJava.keyHash(hashCode4, composerImpl, setCompositeKeyHash, composerImpl, composeNoArgSetter);
                ComposeJava.set(composerImpl, materializedModifier4, setModifier);
                // Trailing content is invoked directly with changed 0, so it gets no label styling
                // from this function.
                trailingContent.invoke(composerImpl, 0);
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            }
            // Closes the outer row node opened before the leading slot.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A scope is returned only when recomposition recorded one. The scope is given a
        // ButtonWrapper holding the original changed and defaultFlags, so a restart applies the
        // same defaulting.
        ScopeUpdateScope recomposeScopeImplEndRestartGroup = composerImpl.endRestartGroup();
        if (recomposeScopeImplEndRestartGroup != null) {
            recomposeScopeImplEndRestartGroup.updateScope(new ButtonWrapper(modifier2, headingContent, overlineContent, captionContent, leadingContent, trailingContent, kind, changed, defaultFlags));
        }
    }
}
