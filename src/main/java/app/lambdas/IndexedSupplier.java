package app.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument lambdas selected by kind. Kind 11 is MpvBackend's default frame callback, which
 * does nothing until PlayerEngineSwitcher installs its own.
 */
public final class IndexedSupplier implements Function0 {
    public final int kind;

    public IndexedSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
