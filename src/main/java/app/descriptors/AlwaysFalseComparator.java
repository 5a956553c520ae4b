/*
 * Shared, stateless two-argument predicate that casts both arguments to kk.k and returns
 * Boolean.FALSE for every pair.
 */
package app.descriptors;

/**
 * A comparator that always result to false.
 */
final public class AlwaysFalseComparator implements uj.p_2 {
    public final static AlwaysFalseComparator INSTANCE = new AlwaysFalseComparator();

    @Override
    public final Object C(Object obj, Object obj2) {
        kk.k declarationContainer = (kk.k) obj;
        kk.k declarationContainer2 = (kk.k) obj2;
        return Boolean.FALSE;
    }
}
