/*
 * Singleton supplier whose d() returns ConnectionOptions.DEFAULT; the shared instance passes arity
 * zero to its superclass.
 */
package app.ui.dispatch;

public final class DefaultProvider extends vj.n_2 implements uj.a_2 {
    public static final DefaultProvider instance = new DefaultProvider(0);

    @Override
    public final Object d() {
        return ConnectionOptions.DEFAULT;
    }

    public DefaultProvider(int arity) {
        super(arity);
    }
}
