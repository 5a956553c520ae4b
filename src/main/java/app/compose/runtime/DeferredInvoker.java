/*
 * Turns an Invalidatable into a no-argument Kotlin function: each invoke calls host.invalidate()
 * once and returns Unit, and both kind branches take this same path.
 */
package app.compose.runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredInvoker
        implements Function0 {

    public final int kind;
    public final Invalidatable host;

    public DeferredInvoker(Invalidatable host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.host.invalidate();
                return Unit.INSTANCE;
            }
            default: {
                this.host.invalidate();
                return Unit.INSTANCE;
            }
        }
    }
}
