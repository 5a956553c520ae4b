/*
 * Wraps the optional Items list for kotlinx.serialization. Companion returns
 * EmbyViewsResponseSerializer, which does the encoding and decoding. The list serializer is built
 * lazily and kept in serializers.
 */
package app.emby;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

@Serializable
@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
public final class EmbyViewsResponse {
    @org.jetbrains.annotations.NotNull
    public static final EmbyViewsResponseCompanion Companion = new EmbyViewsResponseCompanion();
    /**
     * A single slot for Items, built on first use by SwitchSupplier(6) and read by
     * EmbyViewsResponseSerializer as serializers[0].
     */
    public static final Lazy[] serializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SwitchSupplier(6))};
    public final List items;

    // Bit 0 of i marks whether Items was present in the decoded input.
    public EmbyViewsResponse(int i, List items) {
        // Without bit 0, items is null rather than empty, so callers must handle a missing Items
        // as null.
        if ((i & 1) == 0) {
            this.items = null;
        } else {
            this.items = items;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmbyViewsResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, ((EmbyViewsResponse) obj).items)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        List items = this.items;
        // A null list hashes to 0, while an empty list hashes to 1, matching equals, which also
        // tells the two apart.
        if (items == null) {
            return 0;
        }
        return items.hashCode();
    }

    public final String toString() {
        return "EmbyViewsResponse(Items=" + this.items + ")";
    }
}
