package navigation;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * An item of the navigation rail as the rail's key handling names it (app.player2.KeyNavigationListener
 * kind 1 steps focus between the rail's children of this type and triggers the one it reaches);
 * app.tv.layout.NavRailItemView is the one the rail holds. Written from that caller.
 */
public abstract class NavigationRailItem extends LinearLayout {
    protected NavigationRailItem(Context context) {
        super(context);
    }

    /** Runs the item's action; [reason] names what triggered it (a click, or the rail's key handling). */
    public abstract void trigger(String reason);
}
