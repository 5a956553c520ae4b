/*
 * Predicate singleton: invoke returns Boolean true only for androidx.media3.datasource.f0_2
 * instances, and false for null.
 */
package app.player.ui2;

public final class DataSourceFilter implements tj.l_2 {
    public static final DataSourceFilter INSTANCE = new DataSourceFilter();

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(obj instanceof androidx.media3.datasource.f0_2);
    }
}
