package app.module2;

import kotlin.jvm.functions.Function0;

/**
 * MpvBackend's default source of the last recorded playback error: none is recorded, so it gives
 * null and an end-file is classified by the load state alone. PlayerEngineSwitcher replaces it.
 */
public final class DefaultErrorSupplier implements Function0 {
    public static final DefaultErrorSupplier INSTANCE = new DefaultErrorSupplier();

    private DefaultErrorSupplier() {
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
