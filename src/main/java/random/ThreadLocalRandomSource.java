/*
 * Supplies the Random held in threadLocalRandom, casting whatever its get() returns to Random.
 */
package random;

import androidx.compose.ui.platform.f1_2;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomSource {

    public final f1_2 threadLocalRandom = new f1_2(4);

    @Override
    public final Random getRandom() {
        return (Random) threadLocalRandom.get();
    }
}
