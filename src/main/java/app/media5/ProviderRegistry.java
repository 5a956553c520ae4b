package app.media5;

import app.api.requests.ServiceDefaultsSupplier;

/**
 * Seven suppliers, numbered 18 to 24, are passed in, and only the results for 20, 22, 23 and 24
 * are kept in fields.
 */
public abstract class ProviderRegistry {

    public static final aj.o0_2 lazyFirst;
    public static final aj.o0_2 lazySecond;
    public static final aj.o0_2 lazyThird;
    public static final aj.o0_2 lazyFourth;

    static {
        ca.w_2.H(new ServiceDefaultsSupplier(18));
        ca.w_2.H(new ServiceDefaultsSupplier(19));
        lazyFirst = ca.w_2.H(new ServiceDefaultsSupplier(20));
        ca.w_2.H(new ServiceDefaultsSupplier(21));
        lazySecond = ca.w_2.H(new ServiceDefaultsSupplier(22));
        lazyThird = ca.w_2.H(new ServiceDefaultsSupplier(23));
        lazyFourth = ca.w_2.H(new ServiceDefaultsSupplier(24));
    }

    /**
     * Returns the first string stored under "tmdb", or "" when there is none, and never returns
     * null.
     */
    public static String tmdbName() {
        return StringResources.getString("tmdb");
    }
}
