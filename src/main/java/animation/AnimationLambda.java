package animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.showcase.LibraryShowcase;

import dream.DreamItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of a composable with one argument: it runs the composable again with the stored
 * argument and the caller's flags, bit 0 forced on. Kind 2 is the screensaver's item
 * (dream/DreamItem.showDreamItem), the one kind the tree builds. Written from that caller.
 */
public final class AnimationLambda implements Function2 {
    public final int flags;
    public final int kind;
    public final Object target;

    public AnimationLambda(int flags, int kind, Object target) {
        this.flags = flags;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 2:
            default:
                DreamItem.showDreamItem((LibraryShowcase) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
