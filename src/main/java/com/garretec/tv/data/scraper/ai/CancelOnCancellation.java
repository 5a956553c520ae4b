/*
 * A callback taking a Throwable that calls cancel() on the held zn.p_2 object and returns Unit.
 */
package com.garretec.tv.data.scraper.ai;

import kotlin.Unit;

public final class CancelOnCancellation implements tj.l_2 {
    public final int kind;
    public final zn.p_2 continuation;

    public CancelOnCancellation(zn.p_2 continuation, int kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every kind value runs the same code: the Throwable is ignored and only cancel() is
        // called, so the kind passed in does not change behaviour.
        switch (kind) {
            case 0:
                Throwable th = (Throwable) obj;
                continuation.cancel();
                return Unit.INSTANCE;
            case 1:
                Throwable th2 = (Throwable) obj;
                continuation.cancel();
                return Unit.INSTANCE;
            default:
                Throwable th3 = (Throwable) obj;
                continuation.cancel();
                return Unit.INSTANCE;
        }
    }
}
