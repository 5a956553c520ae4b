/*
 * Holds the object form of a people reply for kotlinx.serialization: a single nullable items list.
 * Equality, hashing and the text form depend only on that list.
 */
package app.emby;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
public final class EmbyPeopleResponse {
    @org.jetbrains.annotations.NotNull
    public static final EmbyPeopleResponseCompanion Companion = new EmbyPeopleResponseCompanion();
    /**
     * One lazily created child serializer, for items, built on first use in publication mode.
     */
    public static final kotlin.Lazy[] $childSerializers = {kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SwitchSupplier(2))};
    public final List items;

    /**
     * Bit 0 of seen records whether Items was present in the input. If that bit is clear, items is
     * null even when list is not, so seen 0 gives null and seen 1 keeps list.
     */
    public EmbyPeopleResponse(int seen, List list) {
        if ((seen & 1) == 0) {
            this.items = null;
        } else {
            this.items = list;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmbyPeopleResponse)) {
            return false;
        }
        EmbyPeopleResponse other = (EmbyPeopleResponse) obj;
        if (!Intrinsics.areEqual(this.items, other.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List list = this.items;
        if (list == null) {
            // A null items list hashes to 0, matching equals, which treats two null lists as
            // equal.
            return 0;
        }
        return list.hashCode();
    }

    @Override
    public final String toString() {
        return "EmbyPeopleResponse(Items=" + this.items + ")";
    }
}
