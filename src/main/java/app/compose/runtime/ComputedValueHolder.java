/*
 * Wraps a one-argument function as a ValueProducer: produce passes the scope straight to compute
 * and returns its result, computing anew on every call.
 */
package app.compose.runtime;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ComputedValueHolder
        implements ValueProducer {

    public final Function1 compute;

    public ComputedValueHolder(Function1 compute) {
        this.compute = compute;
    }

    @Override
    public final Object produce(ValueScope scope) {
        return this.compute.invoke(scope);
    }

    /**
     * Two holders are equal only when their compute functions are equal, and hashCode follows the
     * same function.
     */
    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        return other instanceof ComputedValueHolder ? Intrinsics.areEqual(this.compute, ((ComputedValueHolder)other).compute) : false;
    }

    @Override
    public final int hashCode() {
        return this.compute.hashCode();
    }

    @Override
    public final String toString() {
        return "ComputedValueHolder(compute=" + this.compute + ')';
    }
}
