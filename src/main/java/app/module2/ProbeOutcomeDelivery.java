package app.module2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Hands an engine probe's outcome to the router (app/compose/runtime/RoutedLambda kind 1) on the main looper
 * (EngineSwitcher.postCallback posts it). An outcome of a superseded probe (its generation is no longer the
 * switcher's) is dropped; otherwise the probe's pending timeout, which the holder keeps, is cancelled first, so
 * the probe answers once. Written from that caller and the probe's timeout holder (EngineProbeListener,
 * ProbeTimeout).
 */
public final class ProbeOutcomeDelivery implements Runnable {
    public final int generation;
    public final Function1 callback;
    public final Outcome outcome;
    public final EngineSwitcher switcher;
    public final Ref.ObjectRef probeTimeout;

    public ProbeOutcomeDelivery(int generation, Function1 callback, Outcome outcome, EngineSwitcher switcher, Ref.ObjectRef probeTimeout) {
        this.generation = generation;
        this.callback = callback;
        this.outcome = outcome;
        this.switcher = switcher;
        this.probeTimeout = probeTimeout;
    }

    @Override
    public void run() {
        if (generation != switcher.generation) {
            return;
        }
        Object timeout = probeTimeout.element;
        if (timeout instanceof Runnable) {
            switcher.handler.removeCallbacks((Runnable) timeout);
        }
        probeTimeout.element = null;
        callback.invoke(outcome);
    }
}
