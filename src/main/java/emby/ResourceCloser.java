package emby;

/** Callback that closes the HTTP response it is handed. */
public final class ResourceCloser implements tj.q_2 {
    public static final ResourceCloser INSTANCE;

    static {
        INSTANCE = new ResourceCloser();
    }

    @Override
    public final Object t(final Object o, final Object o2, final Object o3) {
        final Throwable throwable = (Throwable) o;
        final vn.q0_2 httpResponse = (vn.q0_2) o2;
        final fj.j_2 context = (fj.j_2) o3;
        uj.l_2.f("<unused var>", throwable);
        uj.l_2.f("value", httpResponse);
        uj.l_2.f("<unused var>", context);
        httpResponse.close();
        return zi.y0_2.a;
    }
}
