/*
 * Emits a top-aligned row, with children spaced 12 apart, that holds a column with the caller's
 * content, a weighted spacer and the clock from Screens.showClock. Each node is opened, configured
 * through the ComposeUiNode setters and closed in nested order within one restart group. The whole
 * body is skipped when the composer allows it. After the group ends, a non-null returned scope
 * receives a lambda built from the same arguments.
 */
package app.media3;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

import app.detail.ButtonContentLambda;
import app.module.Screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.compose.ComposeJava;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class SectionLayout {
    public static final void Section(ComposableLambda content, Composer composer, int changed) {
        // The group opened here is closed by endRestartGroup() below on both the compose path and
        // the skip path.
        Composer composerImpl = composer.startRestartGroup(-6221280);
        // The first argument is false only when the low two bits of changed equal 2; for example,
        // changed = 6 gives 6 & 3 = 2. The second argument is bit 0 of changed.
        if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeJava.spacedBy(12), Alignment.Companion.getTop(), composerImpl, 54);
            int hash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composerImpl, modifierCompanion);
            ComposeUiNode.Companion.getClass();
            // The node constructor and the setter functions fetched here are reused for the column
            // node, so both nodes get the same setup steps.
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            // The node is opened with createNode(constructor) or useNode(), depending on
            // inserting. Either call must come before the setters below.
            if (composerImpl.getInserting())
                composerImpl.createNode(constructor);
            else
                composerImpl.useNode();
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeJava.set(composerImpl, rowPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeJava.set(composerImpl, locals, setLocals);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The hash is set before applyHash runs. The same order is repeated for the column
            // below.
            ComposeJava.init(composerImpl, hash, setHash);
            Function1 applyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            ComposeJava.reconcile(composerImpl, applyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeJava.set(composerImpl, rowModifier, setModifier);
            // The column is opened while the row node is still open, which nests it as the row's
            // first child.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int hash2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap locals2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composerImpl, modifierCompanion);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting())
                composerImpl.createNode(constructor);
            else
                composerImpl.useNode();
            ComposeJava.set(composerImpl, columnPolicy, setMeasurePolicy);
            ComposeJava.set(composerImpl, locals2, setLocals);
            ComposeJava.init(composerImpl, hash2, setHash);
            ComposeJava.reconcile(composerImpl, applyHash);
            ComposeJava.set(composerImpl, columnModifier, setModifier);
            // The content runs with the column scope as its receiver and changed flags 0x36, so
            // everything it emits becomes a child of the column.
            content.invoke(ColumnScopeInstance.INSTANCE, composerImpl, 0x36);
            // The first endNode() closes the column and the second closes the row. The closes
            // must mirror the order of the opens.
            composerImpl.endNode();
            if (!(1.0F > 0.0))
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            // A weighted spacer with fill set to true takes the row's leftover width, which pushes
            // the clock to the far end of the row after the column.
            SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), composerImpl, 0);
            Screens.showClock(Modifier.Companion, composerImpl, 0x00000006, 0x0);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When endRestartGroup() returns a scope, that scope is given a ButtonContentLambda built
        // from the same content, changed and 3, which is used when this call is recomposed.
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null)
            scopeUpdate.updateScope(new ButtonContentLambda(content, changed, 0x00000003));
    }
}
