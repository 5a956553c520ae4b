/*
 * Adds a titled item to the wrapped Android menu, and a click on it runs the given lambda through
 * a kind-0 MenuClickListener.
 */
package app.media5;

import android.view.Menu;
import android.view.MenuItem;

public final class MenuItemAdder {
    public final Menu menu;

    public final void addItem(String title, kotlin.jvm.functions.Function0 onClick) {
        MenuItem menuItem = this.menu.add(title);
        menuItem.setOnMenuItemClickListener(new MenuClickListener(0, onClick));
    }

    public MenuItemAdder(Menu menu) {
        this.menu = menu;
    }
}
