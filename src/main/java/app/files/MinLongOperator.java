/*
 * Keeps the smaller of two longs, so it can act as a running-minimum accumulator.
 */
package app.files;

import java.util.function.LongBinaryOperator;

public final class MinLongOperator implements LongBinaryOperator {
    @Override
    public final long applyAsLong(long first, long second) {
        return Math.min(first, second);
    }
}
