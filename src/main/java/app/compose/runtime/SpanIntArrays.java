/*
 * Static helpers for int arrays that pack five ints per span record, numbered 0 to 4, plus a
 * binary search over EffectLambda anchors sorted by location.
 */
package app.compose.runtime;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import kotlin.jvm.internal.Intrinsics;

public abstract class SpanIntArrays {

    /**
     * Turns a miss into its insertion point, so -3 becomes 2.
     */
    public static final int findInsertPoint(ArrayList anchors, int spanStart, int size) {
        int index = SpanIntArrays.searchIndex(anchors, spanStart, size);
        return index < 0 ? -(index + 1) : index;
    }

    public static final int getSpanEnd(int[] values, int index) {
        return values[index * 5 + 3];
    }

    /**
     * Adds int 4 to the count of set bits in int 1 shifted right by 28; int 1 of 0x30000000 with
     * int 4 of 1 gives 3.
     */
    public static final int getSpanWeight(int[] values, int index) {
        int base = index * 5;
        int flags = values[base + 4];
        return Integer.bitCount(values[base + 1] >> 28) + flags;
    }

    public static final void setSpanFlags(int index, int flags, int[] values) {
        // Keeps the top six bits of int 1 and ORs flags into the rest, so flags must fit in the
        // low 26 bits.
        int arrayIndex = index * 5 + 1;
        values[arrayIndex] = values[arrayIndex] & 0xFC000000 | flags;
    }

    /**
     * Binary search by location, where a negative location is read as location + size. With
     * locations 2, 5, -1 and size 10, searching 6 checks 5 and then 9, and returns -3, the miss
     * form of insertion point 2.
     */
    public static final int searchIndex(ArrayList anchors, int spanStart, int size) {
        int high = anchors.size() - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            int location = ((EffectLambda)anchors.get(mid)).location;
            // Negative locations are stored relative to size.
            if(location < 0) {
                location += size;
            }
            int comparison = Intrinsics.compare(location, spanStart);
            if(comparison >= 0) {
                if(comparison <= 0) {
                    return mid;
                }

                high = mid - 1;
            }
            else {
                low = mid + 1;
            }
        }
        return -(low + 1);
    }

    public static final void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }
}
