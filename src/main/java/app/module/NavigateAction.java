package app.module;

import kotlin.Unit;
import aj.c0_2;

import app.navigation.Navigator;
import app.navigation.Destination;
import app.navigation.Destinations;
import app.navigation.Route;

import java.util.Arrays;

/**
 * Mode 0 goes to the default destination and any other mode opens search. Each does nothing when
 * the screen is already the tab it would lead to.
 */
public final class NavigateAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final TabDestination screen;
    public final Navigator navigator;

    public NavigateAction(TabDestination tabDestination, Navigator navigator, int mode) {
        this.mode = mode;
        this.screen = tabDestination;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                if (this.screen != TabDestination.Home) {
                    this.navigator.navigateTo(Destinations.defaultDestination, true);
                    break;
                }
                break;
            default:
                if (this.screen != TabDestination.Search) {
                    Destination defaultDestination = Destinations.defaultDestination;
                    // The search destination always carries exactly one argument pair, "query",
                    // and its value is null.
                    c0_2[] pairs = {new c0_2("query", null)};
                    this.navigator.navigate(new Destination(Route.SEARCH, androidx.media3.session.legacy.n_2.j(Arrays.copyOf(pairs, 1))));
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
