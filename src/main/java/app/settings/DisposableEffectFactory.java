package app.settings;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.functions.Function1;

/**
 * DisposableEffect body that hands the items to the disposal result selected by {@link #caseId}.
 */
public final class DisposableEffectFactory implements Function1 {
    public final int caseId;
    public final AlertDialog[] items;

    public DisposableEffectFactory(AlertDialog[] items, int caseId) {
        this.caseId = caseId;
        this.items = items;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.caseId) {
            case 0:
                return new DismissAction(items, 0);
            default:
                return new DismissAction(items, 1);
        }
    }
}
