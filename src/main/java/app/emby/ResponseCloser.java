/*
 * A shared three-argument callback that closes the okhttp3.Response passed as its second argument,
 * ignores the other two arguments and returns Unit.
 */
package app.emby;

import kotlin.Unit;

public final class ResponseCloser implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public static final ResponseCloser instance = new ResponseCloser();

    @Override
    public final Object invoke(Object cause, Object value, Object context) {
        okhttp3.Response response = (okhttp3.Response) value;
        response.close();
        return Unit.INSTANCE;
    }
}
