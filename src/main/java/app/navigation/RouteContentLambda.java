/*
 * Wraps one destination function and the entry it should draw as a composable body. invoke runs
 * the destination for that entry unless the changed flags let the composer skip. NavGraphLambda
 * builds it in mode 0 with the resolved entry, and all three mode branches do the same work.
 */
package app.navigation;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RouteContentLambda implements Function2 {
    public final int mode;
    public final Function3 destination;
    public final RouteContext entry;

    public RouteContentLambda(final Function3 destination, final RouteContext entry, final int mode) {
        this.mode = mode;
        this.destination = destination;
        this.entry = entry;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.mode) {
            case 0:
                final Composer composer = (Composer) o;
                // E.g. flags 2 gives (false, 0), which may skip, while flags 3 or 0 runs the
                // destination.
                if (composer.shouldExecute((((int) o2 & 0x3) != 0x2), ((int) o2 & 0x1))) {
                    final RouteContext entry = this.entry;
                    // The destination gets 0 as its own changed flags, so it has to compare the
                    // entry itself rather than rely on change information from this caller.
                    this.destination.invoke(entry, composer, 0x0);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                final Composer composer2 = (Composer) o;
                if (composer2.shouldExecute((((int) o2 & 0x3) != 0x2), ((int) o2 & 0x1))) {
                    final RouteContext entry2 = this.entry;
                    this.destination.invoke(entry2, composer2, 0x0);
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                final Composer composer3 = (Composer) o;
                if (composer3.shouldExecute((((int) o2 & 0x3) != 0x2), ((int) o2 & 0x1))) {
                    final RouteContext entry3 = this.entry;
                    this.destination.invoke(entry3, composer3, 0x0);
                    return Unit.INSTANCE;
                }
                composer3.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
