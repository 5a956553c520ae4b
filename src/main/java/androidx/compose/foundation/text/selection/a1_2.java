/*
 * Function1 whose behaviour is fixed at construction by mode i, and every mode shares the one list
 * z. Modes 0 and 1 take a PlacementScope and pass each Placeable in the list to PlacementScope.s
 * or PlacementScope.z, with offsets 0, 0. Any other mode takes a String and appends it to the
 * list. Every mode returns Unit.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.PlacementScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.ArrayList;

public final class a1_2 implements Function1 {
    public final ArrayList z;
    public final int i;

    public a1_2(int i, ArrayList arrayList) {
        this.i = i;
        this.z = arrayList;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.i) {
            case 0:
                PlacementScope placementScope = (PlacementScope) obj;
                ArrayList arrayList = this.z;
                int size = arrayList.size();
                // The size is read once before the loop, and the list is walked by index, so the
                // Placeables are handed over in list order, each at offset (0, 0).
                for (int i = 0; i < size; i++) {
                    PlacementScope.s(placementScope, (Placeable) arrayList.get(i), 0, 0);
                }
                break;
            case 1:
                PlacementScope placementScope2 = (PlacementScope) obj;
                ArrayList arrayList2 = this.z;
                int size2 = arrayList2.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    PlacementScope.z(placementScope2, (Placeable) arrayList2.get(i2), 0, 0);
                }
                break;
            default:
                // A null argument throws here, so null is never appended to the list.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                this.z.add(obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
