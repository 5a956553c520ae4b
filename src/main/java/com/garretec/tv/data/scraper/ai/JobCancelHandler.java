/*
 * Kotlin one-argument callback that cancels the OkHttp call it holds and returns Unit, whatever
 * argument it receives; it suits handlers that must stop an in-flight request.
 */
package com.garretec.tv.data.scraper.ai;

import kotlin.Unit;

public final class JobCancelHandler implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final okhttp3.Call job;

    public JobCancelHandler(okhttp3.Call call, int i) {
        this.variant = i;
        this.job = call;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every variant value, including ones outside 0 and 1, leads to the same cancel call.
        switch (this.variant) {
            case 0:
                this.job.cancel();
                return Unit.INSTANCE;
            case 1:
                this.job.cancel();
                return Unit.INSTANCE;
            default:
                this.job.cancel();
                return Unit.INSTANCE;
        }
    }
}
