/*
 * Holds a decoded list of EmbyItem entries and an optional total count, both nullable, with value
 * equality, a matching hash and a printable form.
 */
package app.emby;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
public final class EmbyItemsResponse {
    @org.jetbrains.annotations.NotNull
    public static final EmbyItemsResponseCompanion Companion = new EmbyItemsResponseCompanion();
    /**
     * There is one slot per field in element order. Slot 0 (items) holds a serializer built on
     * first use in PUBLICATION mode, where concurrent first calls may each build one but only one
     * value is kept. Slot 1 is null because totalRecordCount needs no lazy entry.
     */
    public static final Lazy[] $childSerializers = {kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SwitchSupplier(0)), null};

    public final List<EmbyItem> items;
    public final Integer totalRecordCount;

    // Each bit of mask tells whether the matching field was present in the decoded input.
    public EmbyItemsResponse(int mask, Integer totalRecordCount, List items) {
        // The argument order differs from the bits. Bit 1 is items (the third argument) and bit 2
        // is totalRecordCount (the second argument). Example: mask 1 keeps items and nulls the
        // count.
        if ((mask & 1) == 0) {
            this.items = null;
        } else {
            this.items = items;
        }
        if ((mask & 2) == 0) {
            this.totalRecordCount = null;
        } else {
            this.totalRecordCount = totalRecordCount;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EmbyItemsResponse)) {
            return false;
        }
        EmbyItemsResponse embyItemsResponse = (EmbyItemsResponse)object;
        // Lists compare element by element in order. Two responses with equal item lists but
        // different counts are therefore unequal.
        if (!Intrinsics.areEqual(this.items, embyItemsResponse.items)) return false;
        if (!Intrinsics.areEqual(this.totalRecordCount, embyItemsResponse.totalRecordCount)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // An all-null instance hashes to 0. With items null and a count of 5, the result is 0*31 +
        // 5 = 5.
        int n = (this.items == null ? 0 : this.items.hashCode()) * 31;
        return n + (this.totalRecordCount != null ? this.totalRecordCount.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "EmbyItemsResponse(Items=" + this.items + ", TotalRecordCount=" + this.totalRecordCount + ")";
    }
}
