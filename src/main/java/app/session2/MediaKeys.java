/*
 * Holds two constants built by kv.e_2.d from two av.a_2 values, plus one shared instance.
 */
package app.session2;

public final class MediaKeys {

    public static final MediaKeys INSTANCE = new MediaKeys();

    public static final kv.e_2 DEFAULT_LIBRARY_KEY = kv.e_2.d(av.a_2.c);
    public static final kv.e_2 DEFAULT_ITEM_KEY = kv.e_2.d(av.a_2.d);

    static {
        Object companion = kv.e_2.Companion;
    }
}
