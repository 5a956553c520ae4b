/*
 * Rebuilds an Android Menu from context menu entries for the ScanProgress callbacks. populate
 * takes ContextMenuItems from the builder factory; getContentRect comes from the items factory;
 * onDestroy closes the session. Action items get a kind-0 MenuItemClickListener, which invokes the
 * action with this binder's session.
 */
package ui.menu;

import android.content.Context;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.util.List;

import contextmenu.ContextMenuAction;
import contextmenu.ContextMenuDivider;
import contextmenu.ContextMenuEntry;
import contextmenu.ContextMenuHeader;
import contextmenu.ContextMenuItems;

public final class MenuBinder implements ScanProgress {

	public final MenuSession provider;

	public final MenuTaskFactory builder;

	public final MenuTaskFactory items;

	public final View view;

	public MenuBinder(MenuSession menuSession, MenuTaskFactory menuTaskFactory, MenuTaskFactory menuTaskFactory2, View view) {
		this.provider = menuSession;
		this.builder = menuTaskFactory;
		this.items = menuTaskFactory2;
		this.view = view;
	}

	@Override
	public final boolean onCreate(Menu menu) {
		return populate(menu);
	}

	@Override
	public final x1.b_2 getContentRect() {
		return (x1.b_2) items.d();
	}

	@Override
	public final boolean onPrepare(Menu menu) {
		populate(menu);
		// True only when the menu ends up with items; if populate found no entries, the earlier
		// items are what get counted.
		return menu.size() > 0;
	}

	@Override
	public final void onDestroy() {
		provider.close();
	}

	public final boolean populate(Menu menu) {
		ContextMenuItems contextMenu = (ContextMenuItems) builder.d();
		// No items: the menu is left as it was, and false is returned.
		if (contextMenu == null) {
			return false;
		}
		// Clearing first lets each onPrepare rebuild from scratch without duplicating items.
		menu.clear();
		List entries = (List) contextMenu.items;
		int size = entries.size();
		// Ids start at 1 and rise only as items are added; groups rise only at dividers. Example:
		// action, divider, action gives (group 1, id 1) and (group 2, id 2).
		int groupId = 1;
		int itemId = 1;
		for (int index = 0; index < size; index++) {
			ContextMenuEntry entry = (ContextMenuEntry) entries.get(index);
			if (entry instanceof ContextMenuAction) {
				MenuItem item = menu.add(groupId, itemId, itemId, ((ContextMenuAction) entry).title);
				item.setShowAsAction(2);
				item.setOnMenuItemClickListener(new MenuItemClickListener(0, entry, this));
				itemId++;
			} else if (!(entry instanceof ContextMenuHeader)) {
				// A divider starts a new menu group.
				if (entry instanceof ContextMenuDivider) {
					groupId++;
				}
			} else if (Build.VERSION.SDK_INT >= 28) {
				Context context = view.getContext();
				ParseResult.addItem(menu, itemId++, context, ((ContextMenuHeader) entry).title, ((ContextMenuHeader) entry).text);
			}
		}
		return true;
	}
}
