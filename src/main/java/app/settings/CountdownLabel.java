package app.settings;

import kotlin.Unit;

/**
 * Shows the stored seconds followed by a fixed suffix. The value is used exactly as given, and no
 * clamping happens here.
 */
public final class CountdownLabel implements uj.p_2 {
    public final int seconds;

    public CountdownLabel(int seconds) {
        this.seconds = seconds;
    }

    @Override
    public final Object C(Object composerArg, Object changedArg) {
        b1.v_2 composer = (b1.v_2) composerArg;
        int changed = (Integer) changedArg;
        if (composer.G(changed & 1, (changed & 3) != 2)) {
            je.i_2.b(seconds + " \u79d2 \u00b7 \u786e\u5b9a\u5207\u6362\uff081\u201310 \u79d2\uff09", null, 0L, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.z();
        }
        return Unit.INSTANCE;
    }
}
