/*
 * Stateless measure policy, shared through the singleton a, that measures every child with the
 * incoming constraints. It reports the maximum i and maximum z over all resulting placeables.
 * Placement is delegated to an a1_2 in mode 0, which places each child at offset (0, 0) in list
 * order.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.List;

public final class b1_2 implements MeasurePolicy {
    public static final b1_2 a = new b1_2();

    @Override
    public final MeasureResult h(MeasureScope measureScope, List list, long j) {
        int size = list.size();
        ArrayList arrayList = new ArrayList(size);
        int i = 0;
        int i2 = 0;
        for (int i3 = 0; i3 < size; i3++) {
            Measurable measurable = (Measurable) list.get(i3);
            Placeable placeable = measurable.P(j);
            // Both maxima start at 0, so with no children they stay 0 and the placement list is
            // empty.
            i = Math.max(i, placeable.i);
            i2 = Math.max(i2, placeable.z);
            arrayList.add(placeable);
        }
        return measureScope.u1(i, i2, kotlin.collections.x_2.i, new a1_2(0, arrayList));
    }
}
