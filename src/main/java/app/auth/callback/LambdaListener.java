package app.auth.callback;

import kotlin.jvm.functions.Function1;

import player.PlayerEvent;

public final class LambdaListener implements ResultHandler {

    public final Function1 callback;

    public LambdaListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void handle(PlayerEvent event) {
        this.callback.invoke(event);
    }
}
