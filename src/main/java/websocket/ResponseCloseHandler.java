/*
 * Stateless singleton whose t call receives a cause, an HTTP response and a third value, closes
 * the response and returns y0_2.a.
 */
package websocket;

import tj.q_2;

import vn.q0_2;

import zi.y0_2;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseCloseHandler implements q_2 {
    public static final ResponseCloseHandler instance = new ResponseCloseHandler();

    @Override
    public final Object t(Object obj, Object obj2, Object obj3) {
        Throwable th = (Throwable) obj;
        q0_2 httpResponse = (q0_2) obj2;
        fj.j_2 unusedParam = (fj.j_2) obj3;
        // The casts above and these checks make the call throw before anything is closed if an
        // argument is null or of another type.
        Intrinsics.checkNotNullParameter(th, "cause");
        Intrinsics.checkNotNullParameter(httpResponse, "response");
        Intrinsics.checkNotNullParameter(unusedParam, "<unused var>");
        httpResponse.close();
        return y0_2.a;
    }
}
