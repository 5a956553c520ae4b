package androidx.work.impl.constraints;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Written from its caller (the merged class was missing): a Function0 chosen by kind. Kind 4 is the close button of
 * the document panel (app/module/ScreenContent): a click runs the panel's onClose.
 */
public final class PanelCloseAction implements Function0 {
    public final int kind;
    public final Object target;

    public PanelCloseAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 4:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("PanelCloseAction kind " + this.kind + " is not written");
        }
    }
}
