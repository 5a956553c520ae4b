/*
 * Wraps a source flow and, when collected, pushes it through a SwitchFlowCollector whose mode is 3
 * for kind 0 and 7 for any other kind.
 */
package app.socket2;

import app.media.sync.SwitchFlowCollector;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TransformedFlow implements zm.g_2 {
    public final int kind;
    public final zm.r_2 flow;

    @Override
    public Object d(zm.h_2 collector, gj.d_2 continuation) {
        Object d;
        switch (kind) {
            case 0:
                d = flow.d(new SwitchFlowCollector(collector, 3), continuation);
                // Any result other than the suspension marker means collection finished at once,
                // so Unit is returned; the marker itself is passed up so the caller suspends.
                if (d != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            default:
                d = flow.d(new SwitchFlowCollector(collector, 7), continuation);
                if (d != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
        }
        return d;
    }

    public TransformedFlow(zm.r_2 source, int kind) {
        this.kind = kind;
        this.flow = source;
    }
}
