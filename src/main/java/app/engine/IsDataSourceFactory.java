/*
 * Predicate returning Boolean true only when its argument is an androidx.media3.datasource.f0_2
 * instance; null yields false.
 */
package app.engine;

public final class IsDataSourceFactory implements tj.l_2 {
    public static final IsDataSourceFactory INSTANCE = new IsDataSourceFactory();

    @Override
    public final Object invoke(Object obj) {
        return obj instanceof androidx.media3.datasource.f0_2;
    }
}
