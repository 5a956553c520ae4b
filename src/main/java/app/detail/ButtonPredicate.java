/*
 * Stateless singleton predicate that returns Boolean true for a Button or any subclass instance,
 * and false otherwise, including for null.
 */
package app.detail;

import android.widget.Button;

/** Matches {@link Button} instances. */
public final class ButtonPredicate implements kotlin.jvm.functions.Function1 {
    public static final ButtonPredicate INSTANCE = new ButtonPredicate();

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(obj instanceof Button);
    }
}
