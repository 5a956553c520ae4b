package app.metadata2;

import kotlin.reflect.r_2;

import vj.e0_2;
import kotlin.jvm.internal.Intrinsics;
import yg.b0_2;

/**
 * Holds the attribute key of the mutable origin connection point.
 */
public abstract class ConnectionPointAttributes {
    public static final wh.a_2 attributeKey;

    static {
        kotlin.reflect.d_2 kClass = e0_2.a.b(MetadataElements.class);
        r_2 type = null;
        // If the full type cannot be resolved, the key is still built from the class alone, with a
        // null type.
        try {
            type = e0_2.b(MetadataElements.class);
        } catch (Throwable e) {
            // the type stays null when it cannot be resolved
        }
        attributeKey = new wh.a_2("MutableOriginConnectionPointKey", new fi.a_2(kClass, type));
    }

    /**
     * Returns the local connection point, or throws a ClassCastException if the mutable origin connection point
     * attribute is set.
     */
    public static final b0_2 requireConnectionPoint(th.c_2 metadataElements) {
        Intrinsics.checkNotNullParameter(metadataElements, "<this>");
        // Only the key's presence matters here; its value is never read.
        if (metadataElements.c().getAttributes().a(attributeKey) != null) {
            throw new ClassCastException();
        }
        return metadataElements.f();
    }
}
