package util;

/**
 * Written from its caller (the tree lacks it): one step of a generated hashCode, as the shrinker
 * outlined it. SessionOptions.hashCode chains it over its fixed fields.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    /** (hash + value) * multiplier. */
    public static int combine(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    /** (hash + Boolean.hashCode(value)) * multiplier, the boolean step of ExoPlayerOptions.hashCode. */
    public static int combine(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
