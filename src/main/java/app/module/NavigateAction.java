/*
 * Switches the visible tab when invoked. Mode 0 leads to the default destination and any other
 * mode leads to the search screen, each only when the stored current tab is not already that
 * target.
 */
package app.module;

import kotlin.Unit;
import kotlin.Pair;

import app.navigation.Navigator;
import app.navigation.Destination;
import app.navigation.Destinations;
import app.navigation.FragmentSupplier;

import java.util.Arrays;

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
                // When Home is already the current tab, nothing is navigated.
                if (this.screen != TabDestination.Home) {
                    this.navigator.navigateTo(Destinations.defaultDestination, true);
                    break;
                }
                break;
            default:
                if (this.screen != TabDestination.Search) {
                    Destination defaultDestination = Destinations.defaultDestination;
                    // The search destination gets a bundle whose query key maps to null, so it
                    // opens with no preset query. copyOf builds the one-element varargs array.
                    Pair[] pairs = {new Pair("query", null)};
                    this.navigator.navigate(new Destination(FragmentSupplier.searchFragment, androidx.core.os.BundleKt.bundleOf(Arrays.copyOf(pairs, 1))));
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
