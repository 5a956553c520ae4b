/*
 * Wraps a map of request extras, and its equality and hash are those of the map. EMPTY is built by
 * passing an empty LinkedHashMap through AppUtils.copyOfMap.
 */
package app.media.image;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Extras {
    public static final Extras EMPTY = new Extras(AppUtils.copyOfMap(new LinkedHashMap()));
    public final Map data;

    public Extras(Map map) {
        this.data = map;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Extras)) {
            return false;
        }
        // areEqual is Kotlin's null-tolerant equals, so two Extras are equal when their maps hold
        // the same entries.
        return Intrinsics.areEqual(this.data, ((Extras) obj).data);
    }

    public final int hashCode() {
        return this.data.hashCode();
    }

    public final String toString() {
        return "Extras(data=" + this.data + ')';
    }
}
