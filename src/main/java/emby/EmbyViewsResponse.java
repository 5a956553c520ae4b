/*
 * Wraps an optional list of items for serialization. The object is compared, hashed and printed by
 * that list alone.
 */
package emby;

import app.media.sync.LazyFactory;
import k1.s_2;
import ln.Serializable;
import mv.r_2;
import wj.b_2;
import zi.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@Serializable
@s_2
public final class EmbyViewsResponse {
    @r_2
    public static final EmbyViewsResponseCompanion Companion = new EmbyViewsResponseCompanion();
    /**
     * Holds one lazily built entry, made by b_2.H with LazyFactory(17) in PUBLICATION mode. In
     * that mode concurrent first accesses may each run the factory, but every reader sees a single
     * published value.
     */
    public static final Lazy[] cachedSerializers = {b_2.H(LazyThreadSafetyMode.PUBLICATION, new LazyFactory(17))};
    public final List items;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmbyViewsResponse)) {
            return false;
        }
        EmbyViewsResponse embyViewsResponse = (EmbyViewsResponse) obj;
        if (!Intrinsics.areEqual(this.items, embyViewsResponse.items)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        List list = this.items;
        return list == null ? 0 : list.hashCode();
    }

    public final String toString() {
        return "EmbyViewsResponse(Items=" + this.items + ")";
    }

    public EmbyViewsResponse(int i, List list) {
        // Bit 0 of the mask marks Items as present. Without it, the list argument is ignored and
        // items stays null, which hashCode maps to 0.
        if ((i & 1) == 0) {
            this.items = null;
        }
        else {
            this.items = list;
        }
    }
}
