package app.media5;

import android.content.Context;

import io.noties.markwon.Markwon;
import io.noties.markwon.SoftBreakAddsNewLinePlugin;
import io.noties.markwon.core.CorePlugin;

public final class ClientFactory {
    public final Markwon renderer;

    /**
     * Both plugins must be in the builder before build() makes the renderer.
     */
    public ClientFactory(Context context) {
        Markwon.Builder builder = Markwon.builderNoCore(context);
        builder.usePlugin(CorePlugin.create());
        builder.usePlugin(SoftBreakAddsNewLinePlugin.create());
        this.renderer = builder.build();
    }
}
