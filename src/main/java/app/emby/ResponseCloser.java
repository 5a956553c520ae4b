package app.emby;

import kotlin.Unit;

public final class ResponseCloser implements uj.q_2 {
    public static final ResponseCloser instance = new ResponseCloser();

    @Override
    public final Object t(Object cause, Object value, Object context) {
        wn.q0_2 response = (wn.q0_2) value;
        response.close();
        return Unit.INSTANCE;
    }
}
