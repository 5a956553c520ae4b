package app.module2;

/**
 * Stateless, so one shared instance serves everywhere. It answers true only for
 * HttpDataSource.InvalidResponseCodeException instances.
 */
public final class HttpSourcePredicate implements kotlin.jvm.functions.Function1 {
    public static final HttpSourcePredicate INSTANCE = new HttpSourcePredicate();

    @Override
    public final Object invoke(Object obj) {
        return obj instanceof androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException;
    }
}
