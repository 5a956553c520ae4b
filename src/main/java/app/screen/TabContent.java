/*
 * Shows one tab from a list as a clickable item. w takes a scope, an index, a composer and change
 * bits, then looks up the Tab at that index. It builds a remembered click handler tied to that
 * tab, the shared Router and a navigation state, and then passes the item content and the state
 * content. The fields are set once in the constructor and read on each call.
 */
package app.screen;

import app.navigation.Router;
import app.media.internal.k2_2;
import components.ClickableItem;
import tabs.Tab;
import tj.r_2;

import java.util.List;

import zi.y0_2;

final public class TabContent implements r_2
{
	final public List items;
	final public k2_2 navState;
	final public Router navigator;
	public TabContent(ij.b_2 tabs, k2_2 tabRoutes, Router navigator)
	{
		this.items = tabs;
		this.navState = tabRoutes;
		this.navigator = navigator;
	}

	@Override
	final public Object w(Object scopeArg, Object indexArg, Object composerArg, Object changedArg)
	{
		f0.d_2 itemScope = (f0.d_2)scopeArg;
		int index = ((Number)indexArg).intValue();
		b1.v_2 applier = (b1.v_2)composerArg;
		int previousState = ((Number)changedArg).intValue();
		// Change bits are computed only when the caller left them clear: 4 or 2 for the scope, 32
		// or 16 for the index.
		if ((previousState & 6) == 0) {
			previousState |= applier.O(itemScope) ? 4 : 2;
		}
		if ((previousState & 48) == 0) {
			previousState |= applier.k(index) ? 32 : 16;
		}
		// For example, 2|16 = 18 gives 18 & 147 = 18, which is not 146, so the item is drawn.
		if (applier.F(previousState & 1, (previousState & 147) != 146)) {
			Tab tab = (Tab)items.get(index);
			applier.P(2053689361);
			k2_2 navState = this.navState;
			// The TabClick is rebuilt if navState, the tab's ordinal or the router reports a
			// change; otherwise the remembered one is reused.
			boolean stateChanged = applier.O(navState) | applier.k(tab.ordinal());
			Router router = this.navigator;
			boolean invalid = stateChanged | applier.n(router);
			Object onClick = applier.h();
			if (invalid || onClick == b1.u_2.a) {
				onClick = new TabClick(tab, router, navState, 0);
				applier.H(onClick);
			}

			ClickableItem.clickableItem((tj.a_2)onClick, k1.f_2.e(204498215, new TabItemContent(1, tab), applier),
				null, false, null, null,
				null, k1.f_2.e(1139606592, new TabItemStateContent(0, tab, navState), applier),
				applier, 100663344, 252);
			applier.G();
		} else {
			applier.y();
		}
		return y0_2.a;
	}

}
