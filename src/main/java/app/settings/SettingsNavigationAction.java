/*
 * Maps a fixed index to one settings navigation step on a NavController, taken when the action is
 * invoked as a zero-argument callback.
 */
package app.settings;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.navigation.NavController;

public final class SettingsNavigationAction implements Function0 {
    /**
     * Values 1 to 7 and 9 open fixed routes; any value outside 0 to 9, including a negative one,
     * falls to the auto-sign-in route.
     */
    public final int routeIndex;
    public final NavController navigator;

    public SettingsNavigationAction(NavController navigator, int i) {
        this.routeIndex = i;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Every navigate call gets this same empty map, so no route receives arguments.
        java.util.Map list = kotlin.collections.MapsKt.emptyMap();
        switch (this.routeIndex) {
            case 0:
                // Kinds 0 and 8 both pop the back stack instead of opening a route.
                this.navigator.popBackStack();
                break;
            case 1:
                this.navigator.navigate("/subtitle-settings", list);
                break;
            case 2:
                this.navigator.navigate("/about-us", list);
                break;
            case 3:
                this.navigator.navigate("/app-info", list);
                break;
            case 4:
                this.navigator.navigate("/appearance", list);
                break;
            case 5:
                this.navigator.navigate("/garretec-account", list);
                break;
            case 6:
                this.navigator.navigate("/skip-segment", list);
                break;
            case 7:
                this.navigator.navigate("/danmaku-settings", list);
                break;
            case 8:
                this.navigator.popBackStack();
                break;
            case 9:
                this.navigator.navigate("/authentication/sort-by", list);
                break;
            default:
                this.navigator.navigate("/authentication/auto-sign-in", list);
                break;
        }
        // Returns Unit whichever branch ran, so callers cannot tell which route was taken.
        return Unit.INSTANCE;
    }
}
