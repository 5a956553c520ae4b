/*
 * close sends a1_2.a into the channel field created when the session is built.
 */
package ui.menu;

import aj.a1_2;

import contextmenu.ContextMenuState;

public final class MenuSession implements ContextMenuState {

	public final ym.j_2 channel = rh.c_2.b(0, 7, null);

	@Override
	public final void close() {
		channel.n(a1_2.a);
	}
}
