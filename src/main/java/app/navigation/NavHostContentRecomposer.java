/*
 * Serves as the restart lambda that NavHostContent registers with its recompose scope. When
 * Compose reruns that scope, invoke calls NavHostContent again with the controller, route,
 * inclusive flag, content and flags captured at the end of the last run. All three mode branches
 * make the same call, so mode only records which exit of NavHostContent created the instance.
 */
package app.navigation;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class NavHostContentRecomposer implements Function2 {
    public final int mode;
    public final NavController navController;
    public final String route;
    public final boolean inclusive;
    public final Function4 content;
    /**
     * Holds the caller's original changed flags, before any defaults were applied; defaults holds
     * the bits that say which parameters took default values.
     */
    public final int changed;
    public final int defaults;

    public NavHostContentRecomposer(final NavController navController, final String s, final boolean b, final Function4 composableContent, final int changed, final int defaults, final int mode) {
        this.mode = mode;
        this.navController = navController;
        this.route = s;
        this.inclusive = b;
        this.content = composableContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        switch (this.mode) {
            case 0:
                final NavController navController = this.navController;
                final String s = this.route;
                final boolean b = this.inclusive;
                final Function4 function4 = this.content;
                // Setting bit 0x1 marks the rerun as forced; with that bit set, NavHostContent
                // keeps the captured controller and route instead of reading routeSaver again,
                // unless the defaults were invalidated.
                final int changedBits = this.changed | 0x1;
                final int defaults = this.defaults;
                ((Integer) o1).getClass();
                final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits);
                NavHostKt.NavHostContent(navController, s, b, function4, (Composer) o, updatedFlags, defaults);
                break;
            case 1:
                final NavController navController2 = this.navController;
                final String route = this.route;
                final boolean inclusive = this.inclusive;
                final Function4 content = this.content;
                final int changed = this.changed | 0x1;
                final int default1 = this.defaults;
                ((Integer) o1).getClass();
                final int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed);
                NavHostKt.NavHostContent(navController2, route, inclusive, content, (Composer) o, updatedFlags2, default1);
                break;
            default:
                final NavController navController3 = this.navController;
                final String route2 = this.route;
                final boolean inclusive2 = this.inclusive;
                final Function4 content2 = this.content;
                final int changed2 = this.changed | 0x1;
                final int default2 = this.defaults;
                ((Integer) o1).getClass();
                final int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changed2);
                NavHostKt.NavHostContent(navController3, route2, inclusive2, content2, (Composer) o, updatedFlags3, default2);
                break;
        }
        return Unit.INSTANCE;
    }
}
