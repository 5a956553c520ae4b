/*
 * Adapts a BoxConstraintsContent into a two-argument composable lambda. Invoked with a Composer
 * and an Integer changed word, it calls action with the captured NavEntry. Both kinds run
 * identical code, so kind does not change the result.
 */
package app.navigation;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import app.functions.BoxConstraintsContent;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final BoxConstraintsContent action;
    public final NavEntry content;

    public ScreenContentLambda(BoxConstraintsContent action, NavEntry content, int kind) {
        this.kind = kind;
        this.action = action;
        this.content = content;
    }

    @Override
    public final Object invoke(Object parentComposition, Object changed) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) parentComposition;
                // Example: with flags 2 the first shouldExecute argument is false and the composer
                // may skip, while 0, 1 or 3 make it true.
                int flags = (Integer) changed;
                // Draws the content only when the changed flags require it.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Passes 0 as action's changed argument rather than forwarding flags.
                    Integer integer = 0;
                    action.invoke(this.content, composer, integer);
                } else {
                    // Skipping leaves this group's previous output in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) parentComposition;
                int flags = (Integer) changed;
                // Same test and call as kind 0.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    Integer integer = 0;
                    action.invoke(this.content, composer, integer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
