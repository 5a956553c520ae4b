/*
 * Reads one element of the wrapped list, at the numeric index it is given, and returns null. Every
 * variant branch does the same read, so the variant only chooses between identical paths.
 */
package app.screen;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemIndexAction implements Function1 {
    public final int variant;
    public final List items;

    public ItemIndexAction(List list, int variant) {
        this.variant = variant;
        this.items = list;
    }

    @Override
    public final Object invoke(Object indexArg) {
        // An index outside 0..size-1 makes List.get throw IndexOutOfBoundsException. An argument
        // that is not a Number fails the cast with ClassCastException.
        switch (this.variant) {
            case 0:
                int index0 = ((Number) indexArg).intValue();
                this.items.get(index0);
                return null;
            case 1:
                int index1 = ((Number) indexArg).intValue();
                this.items.get(index1);
                return null;
            case 2:
                int index2 = ((Number) indexArg).intValue();
                this.items.get(index2);
                return null;
            case 3:
                int index3 = ((Number) indexArg).intValue();
                this.items.get(index3);
                return null;
            default:
                int indexDefault = ((Number) indexArg).intValue();
                this.items.get(indexDefault);
                return null;
        }
    }
}
