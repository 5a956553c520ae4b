/*
 * Bridges an HTTP call's completion callbacks into a suspended continuation. A failure resumes it
 * with a value built from the IOException, and a response is handed over together with a handler
 * for releasing it.
 */
package websocket;

import java.io.IOException;

import emby.ResourceCloser;

import vn.q0_2;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackAdapter implements vn.f_2 {
    // Selects which cancellation handler the response is resumed with.
    public final int variant;
    public final vm.k continuation;

    public CallbackAdapter(vm.k cancellableContinuation, int i) {
        this.variant = i;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onFailure(vn.e_2 httpCall, IOException iOException) {
        switch (this.variant) {
            case 0:
                this.continuation.resumeWith(x6.c_2.u(iOException));
                return;
            default:
                this.continuation.resumeWith(x6.c_2.u(iOException));
                return;
        }
    }

    @Override
    public final void onResponse(vn.e_2 httpCall, q0_2 httpResponse) {
        // Variant 0 passes ResponseCloseHandler, which closes the response it is given; every
        // other variant passes ResourceCloser.INSTANCE instead.
        switch (this.variant) {
            case 0:
                // A null response fails here, before the continuation is touched.
                Intrinsics.checkNotNullParameter(httpResponse, "response");
                this.continuation.A(httpResponse, ResponseCloseHandler.instance);
                return;
            default:
                Intrinsics.checkNotNullParameter(httpResponse, "response");
                this.continuation.A(httpResponse, ResourceCloser.INSTANCE);
                return;
        }
    }
}
