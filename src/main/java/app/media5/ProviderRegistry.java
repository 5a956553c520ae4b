package app.media5;

import app.api.requests.ServiceDefaultsSupplier;

/**
 * Seven suppliers, numbered 18 to 24, are passed in, and only the results for 20, 22, 23 and 24
 * are kept in fields.
 */
public abstract class ProviderRegistry {

    public static final kotlin.Lazy lazyFirst;
    public static final kotlin.Lazy lazySecond;
    public static final kotlin.Lazy lazyThird;
    public static final kotlin.Lazy lazyFourth;

    static {
        kotlin.LazyKt.lazy(new ServiceDefaultsSupplier(18));
        kotlin.LazyKt.lazy(new ServiceDefaultsSupplier(19));
        lazyFirst = kotlin.LazyKt.lazy(new ServiceDefaultsSupplier(20));
        kotlin.LazyKt.lazy(new ServiceDefaultsSupplier(21));
        lazySecond = kotlin.LazyKt.lazy(new ServiceDefaultsSupplier(22));
        lazyThird = kotlin.LazyKt.lazy(new ServiceDefaultsSupplier(23));
        lazyFourth = kotlin.LazyKt.lazy(new ServiceDefaultsSupplier(24));
    }

    /**
     * The build-time AI keys under the names the AI routing and its Koin definitions read: the
     * Zhipu key is the one ZhipuService's key provider reads (DefaultProviders kind 19), the Hunyuan
     * key the one HunyuanRecognizer's reads (kind 17).
     */
    public static final kotlin.Lazy zhipuBuildKey = lazyThird;
    public static final kotlin.Lazy builtinZhipuKey = lazyThird;
    public static final kotlin.Lazy hunyuanBuildKey = lazyFourth;
    public static final kotlin.Lazy builtinHunyuanKey = lazyFourth;

    /**
     * The keys that ArtistRequestFactory kind 1 (the OMDb key provider of OmdbFetcher) reads: the OMDb
     * key is the eight-character one (supplier 22), the length of the keys OMDb issues; defaultKey is
     * only read so that its holder is initialized first.
     */
    public static final kotlin.Lazy omdbApiKey = lazySecond;
    public static final kotlin.Lazy defaultKey = lazyFirst;

    /**
     * Returns the first string stored under "tmdb", or "" when there is none, and never returns
     * null.
     */
    public static String tmdbName() {
        return StringResources.getString("tmdb");
    }
}
