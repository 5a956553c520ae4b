/*
 * Growable int stack over a plain array, with size counting the used slots. push adds one value,
 * while pushTriple and pushQuad add fixed-size groups; each of them grows data by doubling.
 * sortRange and swapTriples then reorder triples in place, and both take offsets of a triple's
 * first int.
 */
package app.compose.runtime;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class IntStack {

    public int size;
    public int[] data;

    public IntStack() {
        this.data = new int[10];
    }

    public IntStack(int initialCapacity) {
        super();
        this.data = new int[initialCapacity];
    }

    /**
     * Returns fallback instead of failing when the stack is empty; for example, peekOr(-1) on a
     * new stack gives -1.
     */
    public int peekOr(int fallback) {
        int top = this.size - 1;
        return top < 0 ? fallback : this.data[top];
    }

    /**
     * Caller must ensure the stack is non-empty; the popped int stays in data and only size
     * shrinks.
     */
    public final int pop() {
        int top = this.size - 1;
        this.size = top;
        return this.data[top];
    }

    public final void push(int value) {
        int[] values = this.data;
        int index = this.size;
        // With 10 slots full, the eleventh push copies data into an array of 20.
        if(index >= values.length) {
            values = Arrays.copyOf(values, values.length * 2);
            Intrinsics.checkNotNullExpressionValue(values, "copyOf(...)");
            this.data = values;
        }
        values[index] = value;
        ++this.size;
    }

    /**
     * Stores start + block, end + block and block, so (2, 5, 10) pushes 12, 15, 10. It grows
     * unless four slots are free, so at size 7 of 10 it doubles to 20. A single doubling must be
     * enough, so capacity must be at least 3.
     */
    public final void pushTriple(int start, int end, int block) {
        int top = this.size;
        int[] current = this.data;
        if(top + 3 < current.length) {
            current[top] = start + block;
            current[top + 1] = end + block;
            current[top + 2] = block;
            this.size += 3;
            return;
        }
        int[] grown = Arrays.copyOf(current, current.length * 2);
        Intrinsics.checkNotNullExpressionValue(grown, "copyOf(...)");
        grown[top] = start + block;
        grown[top + 1] = end + block;
        grown[top + 2] = block;
        this.data = grown;
        this.size += 3;
    }

    /**
     * Follows the same growth rule as pushTriple and stores the four values unchanged; capacity
     * must be at least 4.
     */
    public final void pushQuad(int currentValue, int currentDepth, int matchType, int matchFlags) {
        int top = this.size;
        int[] current = this.data;
        if(top + 4 < current.length) {
            current[top] = currentValue;
            current[top + 1] = currentDepth;
            current[top + 2] = matchType;
            current[top + 3] = matchFlags;
            this.size += 4;
            return;
        }
        int[] grown = Arrays.copyOf(current, current.length * 2);
        Intrinsics.checkNotNullExpressionValue(grown, "copyOf(...)");
        grown[top] = currentValue;
        grown[top + 1] = currentDepth;
        grown[top + 2] = matchType;
        grown[top + 3] = matchFlags;
        this.data = grown;
        this.size += 4;
    }

    // Quicksorts the triples from start to end by first, then second value; the triple at end is the pivot.
    public final void sortRange(int start, int end) {
        if(start < end) {
            // boundary is the start of the last triple known to sort at or before the pivot; start
            // - 3 means there is none yet.
            int boundary = start - 3;
            for(int current = start; current < end; current += 3) {
                int[] values = this.data;
                int value = values[current];
                int pivot = values[end];
                if(value < pivot || value == pivot && values[current + 1] <= values[end + 1]) {
                    boundary += 3;
                    this.swapTriples(boundary, current);
                }
            }

            // Puts the pivot right after that group, at boundary + 3, so both recursive ranges
            // leave it out.
            this.swapTriples(boundary + 3, end);
            this.sortRange(start, boundary);
            this.sortRange(boundary + 6, end);
        }
    }

    /**
     * Swaps the three ints at start and end; equal offsets leave data unchanged.
     */
    public final void swapTriples(int start, int end) {
        int[] values = this.data;
        int firstT = values[start];
        values[start] = values[end];
        values[end] = firstT;
        int secondT = values[start + 1];
        values[start + 1] = values[end + 1];
        values[end + 1] = secondT;
        int thirdT = values[start + 2];
        values[start + 2] = values[end + 2];
        values[end + 2] = thirdT;
    }
}
