/*
 * Wraps Coil's ConnectivityChecker builder as a one-argument Kotlin function reference, so code
 * that expects a Function1 can turn an Android Context into a checker.
 */
package app.di4;

import kotlin.jvm.functions.Function1;

public final class CoilConnectivityCheckerFactory extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    /**
     * This is the single shared instance, reporting arity 1, the owning class, and the builder's
     * name and JVM signature.
     */
    public static final CoilConnectivityCheckerFactory CONNECTIVITY_CHECKER = new CoilConnectivityCheckerFactory(1, coil3.network.ConnectivityCheckerKt.class, "ConnectivityChecker", "ConnectivityChecker(Landroid/content/Context;)Lcoil3/network/ConnectivityChecker;", 1);

    @Override
    public final Object invoke(Object obj) {
        // Each call builds a new checker for the given context.
        return coil3.network.ConnectivityCheckerKt.ConnectivityChecker((android.content.Context) obj);
    }

    public CoilConnectivityCheckerFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
