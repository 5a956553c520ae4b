/*
 * Decides whether a source type number is accepted.
 */
package app.home2;

public abstract class HomeSourceTypes {
    public static final ak.k allowedRange = new ak.k(3000L, 3999L);

    /**
     * Returns true for 2 to 5, or for a type that lies inclusively between the range's i and A
     * fields; for example, 4 passes and 6 fails.
     */
    public static boolean isAllowedType(long type) {
        if (type == 2 || type == 3 || type == 4 || type == 5) {
            return true;
        }
        ak.k range = allowedRange;
        long first = range.i;
        if (type > range.A || first > type) {
            return false;
        }
        return true;
    }
}
