/*
 * Adapts a Kotlin function to EmptyListenerBase by forwarding each ResultCollector passed to
 * onResult straight to that function.
 */
package app.scoped.base;

import kotlin.jvm.functions.Function1;

import app.audio.ResultCollector;

public final class ListenerAdapter implements EmptyListenerBase {
    public final Function1 callback;

    public ListenerAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(ResultCollector collector) {
        this.callback.invoke(collector);
    }
}
