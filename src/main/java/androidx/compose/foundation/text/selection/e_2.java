/*
 * Composes a selection handle's content, optionally placed at an offset. For a specified offset it
 * emits its own layout node, offset by the packed x and y and arranged by handle side, and places
 * the handle inside it. Otherwise it calls j_2.c directly with the caller's modifier. Each branch
 * remembers an f_2 wrapping the content and rebuilds it only when the content changes.
 */
package androidx.compose.foundation.text.selection;

import base.UnitValue;
import callables.NoArgFunction;
import callables.TwoArgFunction;
import modifiers.Alignments;
import modifiers.ModifierChain;
import modifiers.ModifierRoot;
import nodes.LayoutNodes;
import nodes.NodeConstructor;
import nodes.NodeSetters;
import runtime.CompositionWriter;
import runtime.EmptyMarker;
import runtime.LocalsMap;
import runtime.Markers;
import runtime.RuntimeOps;
import support.SharedOps;

public final class e_2 implements TwoArgFunction {
    public final long i;
    public final boolean z;
    public final ModifierChain A;
    public final p_2 B;

    public e_2(long offset, boolean startHandle, ModifierChain modifier, p_2 content) {
        this.i = offset;
        this.z = startHandle;
        A = modifier;
        B = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        CompositionWriter composer = (CompositionWriter) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Captured fields are copied to locals before the composer calls that follow.
            long offset = this.i;
            boolean startHandle = this.z;
            ModifierChain modifier = A;
            p_2 content = B;
            EmptyMarker empty = Markers.EMPTY;
            // 9205357640488583168L is the packed "unspecified" offset.
            if (offset != 9205357640488583168L) {
                // The two branches use different group keys, so switching between a specified and
                // an unspecified offset does not reuse the other branch's slots.
                composer.startGroup(3458246);
                // The start handle and the end handle use different arrangements from layout.c_2.
                androidx.compose.foundation.layout.b_2 arrangement = startHandle ? androidx.compose.foundation.layout.c_2.b
                        : androidx.compose.foundation.layout.c_2.a;
                // The high 32 bits of the packed offset hold the x float and the low 32 bits hold
                // the y float.
                ModifierChain offsetModifier = androidx.compose.foundation.layout.u1_2.f(modifier,
                        Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset & 0xffffffffL)),
                        0.0F, 0.0F, 12);
                androidx.compose.foundation.layout.p1_2 measurePolicy = androidx.compose.foundation.layout.n1_2.a(
                        arrangement, Alignments.top, composer, 0);
                int hashCode = Long.hashCode(composer.compositeKeyHash());
                LocalsMap locals = composer.currentLocals();
                ModifierChain materialized = SharedOps.materialize(composer, offsetModifier);
                LayoutNodes.companion.getClass();
                NodeConstructor constructor = NodeSetters.constructor;
                // Emitting a node needs an applier; without one, invalidApplier() is called and
                // the method does not continue.
                if (composer.applier() == null) {
                    RuntimeOps.invalidApplier();
                    throw null;
                }
                composer.startNode();
                // While inserting, a new node is created with the constructor; on recomposition,
                // the existing node is reused and only its setters are applied again.
                if (composer.inserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                RuntimeOps.set(composer, measurePolicy, NodeSetters.setMeasurePolicy);
                RuntimeOps.set(composer, locals, NodeSetters.setLocals);
                RuntimeOps.setInt(composer, hashCode, NodeSetters.setKeyHash);
                RuntimeOps.applyUpdate(composer, NodeSetters.applyHook);
                RuntimeOps.set(composer, materialized, NodeSetters.setModifier);
                // The f_2 wrapper is recreated when the content changes, or on first composition
                // when the slot still holds the empty marker.
                boolean contentChanged = composer.changed(content);
                Object remembered = composer.rememberedValue();
                if (contentChanged || remembered == empty) {
                    remembered = new f_2(content, 0);
                    composer.updateRememberedValue(remembered);
                }
                NoArgFunction action = (NoArgFunction) remembered;
                // Inside the node the handle gets the bare modifier root, because the offset and
                // the caller's modifier are already on the node.
                j_2.c(ModifierRoot.INSTANCE, action, startHandle, composer, 6);
                composer.endNode();
                composer.endGroup();
            } else {
                composer.startGroup(4389176);
                boolean contentChanged = composer.changed(content);
                Object remembered = composer.rememberedValue();
                if (contentChanged || remembered == empty) {
                    remembered = new f_2(content, 1);
                    composer.updateRememberedValue(remembered);
                }
                // Without an offset no node is emitted, so the caller's modifier goes straight to
                // j_2.c and f_2 is built with kind 1.
                j_2.c(modifier, (NoArgFunction) remembered, startHandle, composer, 0);
                composer.endGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
