package app.emby;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One-argument lambdas selected by kind, as MpvBackend uses them: 27 steps one level down a cause
 * chain (a throwable without a cause gives null, which ends the chain), 28 is the default error
 * callback, which ignores the error.
 */
public final class IndexedLambda implements Function1 {
    public final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 27: {
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                return th.getCause();
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
