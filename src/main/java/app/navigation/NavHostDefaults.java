package app.navigation;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Defaults of NavHostContent (written from its caller, the class was missing). defaultContent is the content used when
 * the caller passes none (defaults bit 0x8): each entry's screen is shown as it is, with nothing around it.
 */
public final class NavHostDefaults {
    /** (entry, screen, composer, changed): composes screen; screen's change bits are bits 3-5 of changed. */
    public static final Function4 defaultContent = new Function4() {
        @Override
        public Object invoke(Object entry, Object screen, Object composer, Object changed) {
            ((Function2) screen).invoke((Composer) composer, ((Integer) changed >> 3) & 14);
            return Unit.INSTANCE;
        }
    };

    private NavHostDefaults() {
    }
}
