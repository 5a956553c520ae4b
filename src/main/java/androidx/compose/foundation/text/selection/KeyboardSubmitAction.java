package androidx.compose.foundation.text.selection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Written from its caller (the merged class was missing): a Function1 chosen by kind. Kind 4 is the search field's
 * keyboard action (app/navigation/NavGraphLambda, the field of app/search/ui/SearchBarKt): whichever IME action the
 * keyboard sends (its KeyboardActionScope is the argument), the query is submitted through the captured Function0.
 */
public final class KeyboardSubmitAction implements Function1 {
    public final int kind;
    public final Object target;

    public KeyboardSubmitAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.kind) {
            case 4:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("KeyboardSubmitAction kind " + this.kind + " is not written");
        }
    }
}
