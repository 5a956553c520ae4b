package app.di4;

import app.decoding.AbstractDecoder;

import kotlin.jvm.functions.Function1;

/**
 * Function reference of arity 1.
 */
public final class CoilConnectivityCheckerFactory extends uj.i_2 implements Function1 {
    public static final CoilConnectivityCheckerFactory CONNECTIVITY_CHECKER = new CoilConnectivityCheckerFactory(1, AbstractDecoder.class, "createCoilConnectivityChecker", "createCoilConnectivityChecker(Landroid/content/Context;)Lcoil3/network/ConnectivityChecker;", 1);

    @Override
    public final Object invoke(Object obj) {
        // The argument is ignored, and each call returns a new instance.
        return new b8.d_2();
    }

    public CoilConnectivityCheckerFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
