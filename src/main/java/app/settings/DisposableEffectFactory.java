package app.settings;

import androidx.appcompat.app.r_2;
import app.functions.l_2;

/**
 * DisposableEffect body that hands the items to the disposal result selected by {@link #caseId}.
 */
public final class DisposableEffectFactory implements l_2 {
    public final int caseId;
    public final r_2[] items;

    public DisposableEffectFactory(r_2[] items, int caseId) {
        this.caseId = caseId;
        this.items = items;
    }

    @Override
    public final Object invoke(Object scope) {
        int i = this.caseId;
        switch (i) {
            case 0:
                return new LabeledRadioOption(items, 0);
            default:
                return new LabeledRadioOption(items, 1);
        }
    }
}
