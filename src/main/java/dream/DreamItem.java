/*
 * Draws one showcase item full screen: a zoom-animated backdrop fills a Box, and a padded Row
 * pinned to the bottom-start corner shows either the item's logo or its name. showDreamItem emits
 * the Box and Row layout nodes directly through the Composer. The backdrop and logo bodies are
 * DreamLambda instances that ZoomBox and BoxWithConstraints call back during the same composition.
 * The Row is opened while the Box is still open, so the nodes must close in reverse order.
 */
package dream;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import animation.AnimationLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.text.TextStyle;

import app.theme2.TextComponents;

import app.compose.ComposeJava;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.showcase.LibraryShowcase;

import kotlin.jvm.internal.Intrinsics;

import zoom.ZoomBoxKt;

public abstract class DreamItem {
    public static final void showDreamItem(LibraryShowcase content, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(content, "content");
        Composer slotReaderStartRestartGroup = composer.startRestartGroup(227145792);
        // Bits 1 to 3 hold the change state of content: 4 when the instance differs from the last
        // composition, 2 when it is the same, and the caller's flags are OR-ed in. With i = 0 and
        // an unchanged content, dirty = 2, so (dirty & 3) == 2 below and the body may be skipped;
        // bit 0 of i forces a run.
        int dirty = (slotReaderStartRestartGroup.changedInstance(content) ? 4 : 2) | i;
        if (slotReaderStartRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The key hash, current locals and materialized modifier describe this position in the
            // composition and are read before the node starts so they can be written into it
            // below.
            int compositeKeyHash = Long.hashCode(slotReaderStartRestartGroup.getCompositeKeyHashCode());
            CompositionLocalMap localMap = slotReaderStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(slotReaderStartRestartGroup, fillMaxSize);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // On first composition (inserting) a new layout node is built with the ComposeUiNode
            // constructor; on recomposition the existing node is reused and the setters below
            // apply to it.
            slotReaderStartRestartGroup.startReusableNode();
            if (slotReaderStartRestartGroup.getInserting()) {
                slotReaderStartRestartGroup.createNode(nodeFactory);
            } else {
                slotReaderStartRestartGroup.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeJava.set(slotReaderStartRestartGroup, measurePolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeJava.set(slotReaderStartRestartGroup, localMap, setLocalMap);
            Integer keyHash = compositeKeyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeJava.init(slotReaderStartRestartGroup, keyHash, setKeyHash);
            Function1 initNode = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            ComposeJava.reconcile(slotReaderStartRestartGroup, initNode);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeJava.set(slotReaderStartRestartGroup, materializedModifier, setModifier);
            // The ZoomBox body is DreamLambda variant 0, which draws the backdrop and the glow;
            // rememberComposableLambda keeps the same lambda object across recompositions.
            ZoomBoxKt.ZoomBox(1.1F, 1000, 30000, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(446723480, true, new DreamLambda(content, 0), slotReaderStartRestartGroup, 54), slotReaderStartRestartGroup, 28086);
            Alignment alignment = Alignment.Companion.getBottomStart();
            // Despite the column names, the measure policy is a Row with start arrangement and top
            // alignment, placed at the Box's bottom-start corner and then padded by ScreenPadding.
            Modifier columnModifier = app.ui.layout.ScreenPadding.applyPadding(BoxScopeInstance.INSTANCE.align(Modifier.Companion, alignment));
            MeasurePolicy columnMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), slotReaderStartRestartGroup, 0);
            int columnKeyHash = Long.hashCode(slotReaderStartRestartGroup.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = slotReaderStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializedColumnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(slotReaderStartRestartGroup, columnModifier);
            // The second node reuses the factory and setters fetched for the Box and becomes its
            // child because the Box node is still open.
            slotReaderStartRestartGroup.startReusableNode();
            if (slotReaderStartRestartGroup.getInserting()) {
                slotReaderStartRestartGroup.createNode(nodeFactory);
            } else {
                slotReaderStartRestartGroup.useNode();
            }
            ComposeJava.set(slotReaderStartRestartGroup, columnMeasurePolicy, setMeasurePolicy);
            ComposeJava.set(slotReaderStartRestartGroup, columnLocalMap, setLocalMap);
            ComposeJava.init(slotReaderStartRestartGroup, columnKeyHash, setKeyHash); ComposeJava.reconcile(slotReaderStartRestartGroup, initNode);
            ComposeJava.set(slotReaderStartRestartGroup, materializedColumnModifier, setModifier);
            // Show the logo image when there is one, otherwise the item name as text
            if (content.logo != null) {
                // Each branch has its own replace group key, so switching between logo and name
                // replaces the slot contents instead of reusing the other branch's state.
                slotReaderStartRestartGroup.startReplaceGroup(511755519);
                androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(null, null, false, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-1988194661, true, new DreamLambda(content, 1), slotReaderStartRestartGroup, 54), slotReaderStartRestartGroup, 3072,
                        7);
                slotReaderStartRestartGroup.endReplaceGroup();
            } else {
                slotReaderStartRestartGroup.startReplaceGroup(512005007);
                String name = content.item.getName();
                // A null name becomes an empty caption rather than dropping the text.
                String title = name == null ? "" : name;
                TextStyle textStyle;
                textStyle = ComposeJava.textStyle(ComposeJava.colorWhite(), ComposeJava.sp(32), null, 0L, 0, 0L, 16777212);
                TextComponents.caption(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, slotReaderStartRestartGroup, 0, 1572864, 65534);
                slotReaderStartRestartGroup.endReplaceGroup();
            }
            // The first endNode closes the Row and the second closes the Box; dropping or moving
            // one would attach later nodes to the wrong parent.
            slotReaderStartRestartGroup.endNode();
            slotReaderStartRestartGroup.endNode();
        } else {
            slotReaderStartRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing can invalidate this group; otherwise the
        // callback built from i and content lets the runtime rerun this group on its own.
        ScopeUpdateScope scopeUpdate = slotReaderStartRestartGroup.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new AnimationLambda(i, 2, content));
        }
    }
}
