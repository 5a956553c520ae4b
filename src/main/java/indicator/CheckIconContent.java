package indicator;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Content of the selection indicator's AnimatedVisibility (pr/MiscUtils.selectionIndicator): the
 * check mark, in the tint colour (a packed Color value). Kind 0 is the only kind the indicator builds.
 */
public final class CheckIconContent implements Function3<AnimatedVisibilityScope, Composer, Integer, Unit> {
    public final long tint;
    public final int kind;

    public CheckIconContent(long tint, int kind) {
        this.tint = tint;
        this.kind = kind;
    }

    @Override
    public Unit invoke(AnimatedVisibilityScope scope, Composer composer, Integer changed) {
        CheckIcon.checkIcon(this.tint, composer, 0);
        return Unit.INSTANCE;
    }
}
