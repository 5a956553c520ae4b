/*
 * Renders one caption whose text starts with the stored seconds count, followed by a fixed label,
 * with every other styling argument passed as zero or null.
 */
package app.settings;

import kotlin.Unit;

public final class CountdownLabel implements kotlin.jvm.functions.Function2 {
    public final int seconds;

    public CountdownLabel(int seconds) {
        this.seconds = seconds;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = (Integer) changedArg;
        // Draws unless the low bits of changed equal 2 and skipping is allowed, in which case the
        // existing caption is kept.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            app.theme2.TextComponents.caption(seconds + " \u79d2 \u00b7 \u786e\u5b9a\u5207\u6362\uff081\u201310 \u79d2\uff09", null, 0L, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
