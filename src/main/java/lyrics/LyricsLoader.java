/*
 * Holds managed state whose release step starts a collection: it reads a read-only state from the
 * manager, wraps it in a TransformingFlow with an s_2 collector, and launches that flow in the
 * base class's scope.
 */
package lyrics;

import androidx.lifecycle.s_2;

import flow.FlowUtils;
import flow.ReadOnlyState;
import flow.TransformingFlow;

import kotlin.reflect.c0_2;
import kotlin.reflect.n_2;

import runtime.ClassRefs;
import runtime.ExtractionOutcome;

import app.scoped.base.ManagedStateBase;

public final class LyricsLoader extends ManagedStateBase {
    public static final n_2[] delegatedProperties;

    static {
        ExtractionOutcome lyricsReference = new ExtractionOutcome(LyricsLoader.class, "lyrics", "<v#0>");
        delegatedProperties = new n_2[]{ClassRefs.factory.localVariable(lyricsReference)};
    }

    @Override
    public final void release() {
        ReadOnlyState state = c0_2.J(requireManager()).f();
        s_2 collector = new s_2(this, null, 16);
        FlowUtils.launchIn(new TransformingFlow(state, collector), requireScope());
    }
}
