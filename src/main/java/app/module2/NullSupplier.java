/*
 * Shared stateless Function0 whose invoke returns null on every call, usable wherever an empty
 * supplier is expected.
 */
package app.module2;

import kotlin.jvm.functions.Function0;

public final class NullSupplier implements Function0 {
    public static final NullSupplier instance = new NullSupplier();

    @Override
    public final Object invoke() {
        return null;
    }
}
