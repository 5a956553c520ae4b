/*
 * Wraps a comparator as a two-argument Kotlin function: both arguments are cast to c0_2, their z
 * fields are compared with the stored comparator, and the int result is boxed.
 */
package app.items;

import aj.c0_2;

public final class FieldComparator implements kotlin.jvm.functions.Function2 {
    public final int mode;

    public final qd.e_2 comparator;

    public FieldComparator(qd.e_2 comparator, int mode) {
        this.mode = mode;
        this.comparator = comparator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches run the same comparison, so the value of mode does not change the result.
        switch (this.mode) {
            case 0:
                c0_2 first = (c0_2) obj;
                c0_2 second = (c0_2) obj2;
                return Integer.valueOf(this.comparator.compare(first.z, second.z));
            default:
                c0_2 left = (c0_2) obj;
                c0_2 right = (c0_2) obj2;
                return Integer.valueOf(this.comparator.compare(left.z, right.z));
        }
    }
}
