/*
 * Wraps an upstream flow and passes each collection through a SwitchFlowCollector whose mode is
 * chosen by kind. Nothing is subscribed at construction. Each collect call starts a fresh upstream
 * collection with a new wrapper around the given downstream collector.
 */
package app.media.sync;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowMapper implements Flow {
    /**
     * Selects the wrapper mode: kinds 0 to 4 map to modes 0, 1, 4, 10 and 11, and any other kind
     * maps to 13.
     */
    public final int kind;
    public final Flow upstream;

    public FlowMapper(Flow flow, int kind) {
        this.kind = kind;
        this.upstream = flow;
    }

    @Override // flow.Flow
    public final Object collect(FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        Object result;
        switch (this.kind) {
            case 0:
                Object collect = this.upstream.collect(new SwitchFlowCollector(flowCollector, 0), continuation);
                // A suspended upstream collect returns the suspension marker, which is passed back
                // unchanged so the caller suspends too. Any finished result is reported as Unit.
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            case 1:
                SwitchFlowCollector switchFlowCollector = new SwitchFlowCollector(flowCollector, 1);
                result = this.upstream.collect(switchFlowCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 2:
                // From this case on, kind and mode differ; for example kind 2 builds the wrapper
                // with mode 4.
                SwitchFlowCollector switchFlowCollector2 = new SwitchFlowCollector(flowCollector, 4);
                result = this.upstream.collect(switchFlowCollector2, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 3:
                SwitchFlowCollector switchFlowCollector3 = new SwitchFlowCollector(flowCollector, 10);
                result = this.upstream.collect(switchFlowCollector3, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 4:
                SwitchFlowCollector switchFlowCollector4 = new SwitchFlowCollector(flowCollector, 11);
                result = this.upstream.collect(switchFlowCollector4, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            default:
                SwitchFlowCollector switchFlowCollector5 = new SwitchFlowCollector(flowCollector, 13);
                result = this.upstream.collect(switchFlowCollector5, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
        }
    }
}
