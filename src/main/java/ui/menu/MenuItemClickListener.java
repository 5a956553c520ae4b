/*
 * One listener class for two cases picked by kind. Kind 0 runs a ContextMenuAction's onClick with
 * a MenuBinder's session; any other kind passes a Context and a TextClassification to
 * ArtworkStore.launch.
 */
package ui.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

import contextmenu.ContextMenuAction;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {

	public final int kind;

	public final Object first;

	public final Object second;

	public MenuItemClickListener(int kind, Object obj, Object obj2) {
		this.kind = kind;
		this.first = obj;
		this.second = obj2;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuItem) {
		switch (kind) {
			case 0:
				ContextMenuAction action = (ContextMenuAction) first;
				MenuBinder binder = (MenuBinder) second;
				action.onClick.invoke(binder.provider);
				break;
			default:
				ArtworkStore.launch((Context) first, (TextClassification) second);
				break;
		}
		// Every click is reported as handled, whichever branch ran.
		return true;
	}
}
