/*
 * Callback that takes a name and a list of values and appends them to a ValuesMapBuilder, then
 * returns Unit. Mode 0 appends every value. Any other mode first reads what the builder already
 * holds under that name and appends only values not yet present.
 */
package http.attributes;

import kotlin.jvm.functions.Function2;

import app.ui.dispatch.ValuesMapBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.r_2;
import kotlin.collections.y_2;

public final class HeaderValuesUpdater implements Function2 {
    public final int mode;
    public final ValuesMapBuilder builder;

    public HeaderValuesUpdater(ValuesMapBuilder builder, int mode) {
        this.mode = mode;
        this.builder = builder;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        int mode = this.mode;
        String name = (String) obj;
        List values = (List) obj2;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(values, "values");
                this.builder.appendAll(name, values);
                break;
            default: {
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(values, "values");
                ValuesMapBuilder builder = this.builder;
                // Reads the builder's values map directly. A name with no entry is compared
                // against y_2.i, and an existing list goes through r_2.F0 before the membership
                // checks.
                List existing = (List) ((Map) builder.values).get(name);
                Set existingSet = existing != null ? r_2.F0(existing) : y_2.i;
                // Append only the values not already present under this name.
                ArrayList missing = new ArrayList();
                for (Object next : values) {
                    // The set is not updated inside this loop, so repeats within the incoming list
                    // survive. Example: existing [a, b] and incoming [b, c, c] append [c, c].
                    if (!existingSet.contains((String) next)) {
                        missing.add(next);
                    }
                }
                builder.appendAll(name, missing);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
