/*
 * Holds a people-list response whose only property, Items, may be absent or null. Equality,
 * hashing and toString depend on Items alone. KTypes lazily supplies the list serializer that the
 * generated serializer uses for Items.
 */
package emby;

import app.media.sync.LazyFactory;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
@k1.s_2
public final class EmbyPeopleResponse {
    @mv.r_2
    public static final EmbyPeopleResponseCompanion Companion = new EmbyPeopleResponseCompanion();
    /**
     * PUBLICATION mode lets concurrent first reads each build the serializer, while only one
     * result is kept.
     */
    public static final Lazy[] KTypes = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyFactory(13))};
    public final List Items;

    public EmbyPeopleResponse(int seen, List items) {
        // Bit 0 of seen marks that Items was present in the input. When that bit is clear, Items
        // is null whatever list was passed.
        if ((seen & 1) == 0) {
            this.Items = null;
            return;
        }
        this.Items = items;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmbyPeopleResponse)) {
            return false;
        }
        EmbyPeopleResponse response = (EmbyPeopleResponse) other;
        if (!Intrinsics.areEqual(Items, response.Items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List items = this.Items;
        if (items == null) {
            return 0;
        }
        return items.hashCode();
    }

    @Override
    public final String toString() {
        return "EmbyPeopleResponse(Items=" + Items + ")";
    }
}
