/*
 * Adapts a Kotlin one-argument function to ResultHandler, passing each handled event to it and
 * dropping the function's return value.
 */
package app.auth.callback;

import kotlin.jvm.functions.Function1;

public final class LambdaListener implements ResultHandler {

    public final Function1 callback;

    public LambdaListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void handle(ResultHandler.Listener event) {
        this.callback.invoke(event);
    }
}
