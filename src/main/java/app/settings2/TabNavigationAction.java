/*
 * A navigation callback that moves to Home or Search unless that tab is already current. Kind 0
 * pushes Routes.Home, passing true as the second argument. Any other kind navigates to a Search
 * route built from a single "query" pair. When invoked on the target tab it does nothing.
 */
package app.settings2;

import java.util.Arrays;

import app.navigation.Navigator;
import navigation.Route;
import navigation.Routes;
import navigation.Screen;

import zi.b0_2;
import zi.y0_2;

public final class TabNavigationAction implements tj.a_2 {
    public final Navigator navigator;
    public final SkipResult tab;
    public final int kind;

    public TabNavigationAction(SkipResult tab, Navigator navigator, int kind) {
        this.kind = kind;
        this.tab = tab;
        this.navigator = navigator;
    }

    @Override
    public final Object d() {
        int i = this.kind;
        y0_2 unit = y0_2.a;
        Navigator navigator = this.navigator;
        SkipResult skipResult = this.tab;
        switch (i) {
            case 0:
                if (skipResult != SkipResult.Home) {
                    navigator.push(Routes.Home, true);
                }
                return unit;
            default:
                if (skipResult != SkipResult.Search) {
                    Route home = Routes.Home;
                    // The single pair maps "query" to null, so the Search route carries a null
                    // query value.
                    b0_2[] pairs = {new b0_2("query", null)};
                    navigator.navigateToDestination(new Route(Screen.Search, so.b_2.o(Arrays.copyOf(pairs, 1))));
                }
                return unit;
        }
    }
}
