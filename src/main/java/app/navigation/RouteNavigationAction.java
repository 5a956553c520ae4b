/*
 * Wraps one navigation step on a NavRouter as a Supplier that runs when get is called. The kind
 * picks the step: 0 and 3 both call navigateBack, 1 to 9 each navigate to a fixed route path, and
 * any other value navigates to the danmaku settings route. Every navigate call passes the same
 * y_2.i as its second argument, and get always returns Unit.
 */
package app.navigation;

import kotlin.collections.y_2;

import kotlin.Unit;

import app.functions.Supplier;

public final class RouteNavigationAction implements Supplier {
    public final int kind;
    public final NavRouter navigator;

    public RouteNavigationAction(NavRouter navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object get() {
        // Kinds 0 and 3 run the same code, so either value gives a back step. Negative kinds, like
        // those above 9, reach the default route.
        switch (kind) {
            case 0: {
                navigator.navigateBack();
                return Unit.INSTANCE;
            }
            case 1: {
                y_2 args = y_2.i;
                // Routes 1 and 2 sit under the authentication prefix; the other routes are
                // top-level paths.
                navigator.navigate("/authentication/sort-by", args);
                return Unit.INSTANCE;
            }
            case 2: {
                y_2 args = y_2.i;
                navigator.navigate("/authentication/auto-sign-in", args);
                return Unit.INSTANCE;
            }
            case 3: {
                navigator.navigateBack();
                return Unit.INSTANCE;
            }
            case 4: {
                navigator.navigate("/subtitle-settings", y_2.i);
                return Unit.INSTANCE;
            }
            case 5: {
                navigator.navigate("/about-us", y_2.i);
                return Unit.INSTANCE;
            }
            case 6: {
                navigator.navigate("/app-info", y_2.i);
                return Unit.INSTANCE;
            }
            case 7: {
                navigator.navigate("/appearance", y_2.i);
                return Unit.INSTANCE;
            }
            case 8: {
                navigator.navigate("/garretec-account", y_2.i);
                return Unit.INSTANCE;
            }
            case 9: {
                navigator.navigate("/skip-segment", y_2.i);
                return Unit.INSTANCE;
            }
            default: {
                y_2 args = y_2.i;
                navigator.navigate("/danmaku-settings", args);
                return Unit.INSTANCE;
            }
        }
    }
}
