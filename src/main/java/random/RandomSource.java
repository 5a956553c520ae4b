/*
 * Subclasses supply the Random, and nextInt(bound) delegates to it, so bound must be positive.
 */
package random;

import java.util.Random;

public abstract class RandomSource extends RandomSourceBase {

    public abstract Random getRandom();

    public final int nextInt(int bound) {
        return getRandom().nextInt(bound);
    }

    public RandomSource() {
        super(0);
    }
}
