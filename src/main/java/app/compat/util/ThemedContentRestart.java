package app.compat.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of CompatUtils.updateComposable: recomposition calls it again with the same
 * value, content and flags (bit 0 set, passed through updateChangedFlags).
 */
public final class ThemedContentRestart implements Function2<Composer, Integer, Unit> {
    public final boolean value;
    public final ComposableLambda content;
    public final int flags;

    public ThemedContentRestart(boolean value, ComposableLambda content, int flags) {
        this.value = value;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        CompatUtils.updateComposable(this.value, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
