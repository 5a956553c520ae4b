/*
 * Stateless predicate shared through INSTANCE: true for any Button instance, and false for null or
 * anything else.
 */
package app.listeners;

import android.widget.Button;

public final class ButtonPredicate implements kotlin.jvm.functions.Function1 {
    public static final ButtonPredicate INSTANCE = new ButtonPredicate();

    @Override
    public final Object invoke(Object obj) {
        return obj instanceof Button;
    }
}
