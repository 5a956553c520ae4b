package tv;

import kotlin.jvm.functions.Function0;

/**
 * Default values of composition locals, picked by kind. Written from its callers: app/settings/focus/PelroBexPilot's
 * contentHandlerLocal and zoneRegistryLocal are built with kind 19, whose value when nothing provides the local
 * is null (PelroBexPilot provides both around the settings content).
 */
public final class ProvidableFactory implements Function0 {
    public final int kind;

    public ProvidableFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 19 (the only one built) has no value until a provider sets one.
        return null;
    }
}
