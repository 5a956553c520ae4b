package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A merged one-argument callback chosen by kind, written from its caller (the tree lacks it).
 * Kind 5 is the home hero's preload callback (app/home2/HeroImageController): the cover loader has
 * already cached the next backdrop's colours when it runs, so it does nothing more. No other kind
 * is built.
 */
public final class IndexedCallback implements Function1<Object, Unit> {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object colors) {
        if (this.kind != 5) {
            throw new IllegalStateException("IndexedCallback kind " + this.kind + " has no body in the tree");
        }
        return Unit.INSTANCE;
    }
}
