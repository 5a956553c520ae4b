/*
 * Holds two static singletons, and instance is chosen once, during class initialization.
 */
package random;

public abstract class RandomSourceBase {

    public static final SerializableRandom serializableRandom = new SerializableRandom();
    public static final RandomSource instance;

    static {
        // Platform versions below 34 use the thread-local random source
        Integer version = nj.a_2.a;
        // A null version selects ak.a_2, as does 34, while 33 selects ThreadLocalRandomSource.
        instance = version != null && version.intValue() < 34 ? new ThreadLocalRandomSource() : new ak.a_2();
    }

    public RandomSourceBase() {}

    public RandomSourceBase(int i) {}
}
