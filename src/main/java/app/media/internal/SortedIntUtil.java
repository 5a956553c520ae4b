/*
 * Static helpers over two layouts. One is an int array of five-int records, read and patched by
 * record number. The other is a list of EligibleMedia kept sorted by location and searched by
 * binary search.
 */
package app.media.internal;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import kotlin.jvm.internal.Intrinsics;

public abstract class SortedIntUtil {
    public static final int getIndex(int[] iArr, int i2) {
        return iArr[(i2 * 5) + 3];
    }

    public static final int findInsertionIndex(ArrayList arrayList, int i2, int i3) {
        int iBinarySearch = binarySearch(arrayList, i2, i3);
        if (iBinarySearch >= 0) {
            return iBinarySearch;
        }
        return -(iBinarySearch + 1);
    }

    public static final int getCount(int[] iArr, int i2) {
        int i3 = i2 * 5;
        // Record i2 starts at i2*5; the count adds word 4 to the bit count of word 1 shifted right
        // by 28.
        return Integer.bitCount(iArr[i3 + 1] >> 28) + iArr[i3 + 4];
    }

    public static final void setLowBits(int i2, int i3, int[] iArr) {
        int i4 = (i2 * 5) + 1;
        // Keeps only the top six bits of word 1 and ORs i3 into the rest, so i3 must not reach
        // those top bits.
        iArr[i4] = i3 | (iArr[i4] & (-67108864));
    }

    /**
     * Negative locations are shifted by i3 before comparing, e.g. -3 with i3 = 10 compares as 7.
     * Returns the match index, or -(insertion point + 1). For locations [2, 5, 9] and key 6 it
     * returns -3, which findInsertionIndex turns into 2.
     */
    public static final int binarySearch(ArrayList arrayList, int i2, int i3) {
        int size = arrayList.size() - 1;
        int i4 = 0;
        while (i4 <= size) {
            int i5 = (i4 + size) >>> 1;
            int i6 = ((EligibleMedia) arrayList.get(i5)).location;
            if (i6 < 0) {
                i6 += i3;
            }
            int iH = Intrinsics.compare(i6, i2);
            if (iH < 0) {
                i4 = i5 + 1;
            } else {
                if (iH <= 0) {
                    return i5;
                }
                size = i5 - 1;
            }
        }
        return -(i4 + 1);
    }

    public static final void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }
}
