package app.report;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.collections.s_2;
import kotlin.jvm.internal.Intrinsics;
/** Concatenates the results of an explicit class lookup and a default lookup. */
public final class CompositeConverter implements ap.b_2 {
    public final ap.d_2 primary;
    public final ap.c_2 fallback;

    public CompositeConverter(Class<?>... reportClasses) {
        // The varargs array is copied, so later writes to the caller's array do not change the
        // lookup.
        primary = new ap.d_2(Arrays.copyOf(reportClasses, reportClasses.length));
        fallback = new ap.c_2();
    }

    @Override
    public final ArrayList D(vo.c_2 config, Class reportClass) {
        Intrinsics.checkNotNullParameter(config, "config");

        List reportFields = primary.D(config, reportClass);
        // Both lookups run on every call; the explicit-class list is passed first.
        return s_2.l0(reportFields, fallback.D(config, reportClass));
    }
}
