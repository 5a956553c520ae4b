/*
 * Builds two static values once, at class load, by passing zu.a_2.c and zu.a_2.d through jv.f_2.d.
 */
package app.auth;

public final class FakeSessionDefaults {
    public static final FakeSessionDefaults instance = new FakeSessionDefaults();

    public static final jv.f_2 defaultUserId;
    public static final jv.f_2 defaultServerId;

    static {
        defaultUserId = jv.f_2.d(zu.a_2.c);
        defaultServerId = jv.f_2.d(zu.a_2.d);
        jv.f_2.Companion.getClass();
    }
}
