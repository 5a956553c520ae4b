package app.menu;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import app.media5.MenuItemAdder;

import kotlin.jvm.functions.Function1;

/**
 * Written from its callers (the class was missing): the long-press menu of the server buttons and
 * user cards (app/detail/LongClickHandler). The view's menu builder adds its items through a
 * MenuItemAdder; the menu opens at the view when it has any.
 */
public final class LongPressMenus {
    private LongPressMenus() {
    }

    /** Builds and opens the menu anchored at anchor; null when init added no item. */
    public static PopupMenu show(Context context, View anchor, Function1 init) {
        PopupMenu popup = new PopupMenu(context, anchor);
        init.invoke(new MenuItemAdder(popup.getMenu()));
        if (!popup.getMenu().hasVisibleItems()) {
            return null;
        }
        popup.show();
        return popup;
    }

    /** A long press is consumed when it opened a menu. */
    public static boolean isConsumed(PopupMenu menu) {
        return menu != null;
    }
}
