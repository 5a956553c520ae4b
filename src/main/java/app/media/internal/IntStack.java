/*
 * Growable int stack that doubles its array when full. It also offers bulk pushes of three or four
 * values and an in-place quicksort over three-int records.
 */
package app.media.internal;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class IntStack {
    public int size;
    public int[] data;

    public IntStack() {
        this.data = new int[10];
    }

    public IntStack(int capacity) {
        this.data = new int[capacity];
    }

    /**
     * Returns the top value without removing it, or the given default when the stack is empty.
     */
    public final int peek(int i2) {
        int i3 = this.size - 1;
        return i3 >= 0 ? this.data[i3] : i2;
    }

    /**
     * Precondition: the stack is non-empty; size is decremented before the read with no check.
     */
    public final int pop() {
        int i2 = this.size - 1;
        this.size = i2;
        return this.data[i2];
    }

    public final void push(int i2) {
        int[] iArr = this.data;
        if (this.size >= iArr.length) {
            iArr = Arrays.copyOf(iArr, iArr.length * 2);
            Intrinsics.checkNotNullExpressionValue(iArr, "copyOf(...)");
            this.data = iArr;
        }
        int i3 = this.size;
        this.size = i3 + 1;
        iArr[i3] = i2;
    }

    public final void pushTriple(int i2, int i3, int i4) {
        int i5 = this.size;
        int[] iArr = this.data;
        int i6 = i5 + 3;
        // Grows once by doubling when the three new values would reach the end, so at least one
        // slot stays free after them; e.g. size 8 in a 10-slot array gives 11 >= 10, so the array
        // becomes 20.
        if (i6 >= iArr.length) {
            iArr = Arrays.copyOf(iArr, iArr.length * 2);
            Intrinsics.checkNotNullExpressionValue(iArr, "copyOf(...)");
            this.data = iArr;
        }
        // Stores the first two values offset by the third: pushTriple(5, 9, 100) writes 105, 109,
        // 100.
        iArr[i5] = i2 + i4;
        iArr[i5 + 1] = i3 + i4;
        iArr[i5 + 2] = i4;
        this.size = i6;
    }

    public final void pushQuad(int i2, int i3, int i4, int i5) {
        int i6 = this.size;
        int[] iArr = this.data;
        int i7 = i6 + 4;
        if (i7 >= iArr.length) {
            iArr = Arrays.copyOf(iArr, iArr.length * 2);
            Intrinsics.checkNotNullExpressionValue(iArr, "copyOf(...)");
            this.data = iArr;
        }
        iArr[i6] = i2;
        iArr[i6 + 1] = i3;
        iArr[i6 + 2] = i4;
        iArr[i6 + 3] = i5;
        this.size = i7;
    }

    /**
     * Sorts the records whose first elements lie at indices i2 through i3, which are multiples of
     * three apart. Order is ascending by first value, then by second, with the record at i3 as
     * pivot; swap moves the third value along with its record.
     */
    public final void sort(int i2, int i3) {
        if (i2 < i3) {
            int i4 = i2 - 3;
            int i5 = i4;
            for (int i6 = i2; i6 < i3; i6 += 3) {
                int[] iArr = this.data;
                int i7 = iArr[i6];
                int i8 = iArr[i3];
                if (i7 < i8 || (i7 == i8 && iArr[i6 + 1] <= iArr[i3 + 1])) {
                    i5 += 3;
                    swap(i5, i6);
                }
            }
            int i9 = i5 + 3;
            swap(i9, i3);
            sort(i2, i9 - 3);
            sort(i9 + 3, i3);
        }
    }

    public final void swap(int i2, int i3) {
        int[] iArr = this.data;
        int i4 = iArr[i2];
        iArr[i2] = iArr[i3];
        iArr[i3] = i4;
        int i5 = i2 + 1;
        int i6 = i3 + 1;
        int i7 = iArr[i5];
        iArr[i5] = iArr[i6];
        iArr[i6] = i7;
        int i8 = i2 + 2;
        int i9 = i3 + 2;
        int i10 = iArr[i8];
        iArr[i8] = iArr[i9];
        iArr[i9] = i10;
    }
}
