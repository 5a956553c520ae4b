/*
 * Index-to-value function for lazy list items, with one body shared by every id. It fetches the
 * element at the given index, throws the element away and returns null. List.get still runs, so an
 * index outside the list throws IndexOutOfBoundsException. The list must cover every index the
 * caller asks for.
 */
package app.auth.ui;

import java.util.List;

public final class ListItemGetter implements kotlin.jvm.functions.Function1 {
    public final int id;
    public final List items;

    public ListItemGetter(List list, int i) {
        this.id = i;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                int intValue = ((Number) obj).intValue();
                // Only the bounds check of get has an effect. The null return means no per-item
                // value is supplied.
                this.items.get(intValue);
                return null;
            case 1:
                int intValue2 = ((Number) obj).intValue();
                this.items.get(intValue2);
                return null;
            case 2:
                int intValue3 = ((Number) obj).intValue();
                this.items.get(intValue3);
                return null;
            case 3:
                int intValue4 = ((Number) obj).intValue();
                this.items.get(intValue4);
                return null;
            default:
                int intValue5 = ((Number) obj).intValue();
                this.items.get(intValue5);
                return null;
        }
    }
}
