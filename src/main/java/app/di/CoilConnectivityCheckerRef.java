/*
 * A single-argument function object, shared through INSTANCE, that takes a Context and returns a
 * new DefaultConnectivityChecker on every call. The Context is only null-checked and is not
 * otherwise used.
 */
package app.di;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import extensions.ChannelCopier;
import network.DefaultConnectivityChecker;
import runtime.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class CoilConnectivityCheckerRef extends FunctionReference implements Function1 {
    /**
     * Arity 1, the owner class, the name and the signature string describe
     * createCoilConnectivityChecker on ChannelCopier to the FunctionReference base.
     */
    public static final CoilConnectivityCheckerRef INSTANCE = new CoilConnectivityCheckerRef(1, ChannelCopier.class, "createCoilConnectivityChecker", "createCoilConnectivityChecker(Landroid/content/Context;)Lcoil3/network/ConnectivityChecker;", 1);

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Context) obj, "p0");
        return new DefaultConnectivityChecker();
    }

    public CoilConnectivityCheckerRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
