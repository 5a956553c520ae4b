/*
 * Singleton test that returns Boolean true when its argument is a media3 datasource f0_2.
 */
package app.player2;

import app.function.UnaryFunction;

public final class Predicate implements UnaryFunction {
    public static final Predicate INSTANCE = new Predicate();

    @Override
    public final Object invoke(Object value) {
        return value instanceof androidx.media3.datasource.f0_2;
    }
}
