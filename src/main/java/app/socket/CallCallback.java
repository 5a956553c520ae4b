/*
 * Adapts an HTTP Callback to a suspended coroutine. A failure resumes the continuation with the
 * IOException wrapped by AppUtils.wrapFailure. A response resumes it with the response plus a
 * second handler chosen by the case index.
 */
package app.socket;

import java.io.IOException;

import app.util2.AppUtils;
import coroutines.CancellableContinuation;
import http.Call;
import http.Callback;
import http.HttpResponse;
import kotlin.jvm.internal.Intrinsics;
import responses.ResponseDisposer;

public final class CallCallback implements Callback {
    /**
     * Chooses the handler passed on response: 0 gives ResponseCloser, which closes the response,
     * and any other value gives ResponseDisposer. Failures are handled the same for every value.
     */
    public final int $$case;
    public final CancellableContinuation $continuation;

    public CallCallback(CancellableContinuation $continuation, int caseIndex) {
        this.$$case = caseIndex;
        this.$continuation = $continuation;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        switch ($$case) {
            case 0:
                this.$continuation.resumeWith(AppUtils.wrapFailure(e));
                return;
            default:
                this.$continuation.resumeWith(AppUtils.wrapFailure(e));
                return;
        }
    }

    @Override
    public final void onResponse(Call call, HttpResponse response) {
        switch ($$case) {
            case 0:
                // A null response throws here, before the continuation is resumed.
                Intrinsics.checkNotNullParameter(response, "response");
                this.$continuation.resume(response, ResponseCloser.INSTANCE);
                return;
            default:
                Intrinsics.checkNotNullParameter(response, "response");
                this.$continuation.resume(response, ResponseDisposer.INSTANCE);
                return;
        }
    }
}
