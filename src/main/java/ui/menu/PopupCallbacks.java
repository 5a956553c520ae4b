/*
 * One function class whose invoke behaviour is chosen by kind, each bound to an ActionModeHost.
 * Kind 0 runs a given function on the host view's handler thread. Kinds 1 and 2 invalidate the
 * host's action mode or its content rect, doing nothing without one. Any other kind refreshes the
 * helper and returns a u0_2 holding the host. Kinds 0 to 2 return a1_2.a.
 */
package ui.menu;

import aj.a1_2;

import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;

import androidx.compose.ui.platform.a0_2;
import androidx.compose.ui.platform.u0_2;

import app.compose.runtime.ComposableScope;

public final class PopupCallbacks implements uj.l_2 {

	public final int kind;

	public final ActionModeHost host;

	public PopupCallbacks(ActionModeHost actionModeHost, int kind) {
		this.kind = kind;
		this.host = actionModeHost;
	}

	@Override
	public final Object invoke(Object obj) {
		ComposableScope composableScope;
		switch (this.kind) {
			case 0:
				uj.a_2 function0 = (uj.a_2) obj;
				View view = this.host.view;
				Handler handler = view.getHandler();
				// Run directly on the view's thread, otherwise post to it.
				if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
					// If the view has no handler and this thread has no Looper, null equals null
					// and the function also runs here directly.
					function0.d();
					break;
				} else {
					Handler handler2 = view.getHandler();
					// With no handler on the view, the function is dropped without running.
					if (handler2 != null) {
						handler2.post(new a0_2(1, function0));
						break;
					}
				}
				break;
			case 1:
				ActionMode actionMode = this.host.actionMode;
				if (actionMode != null) {
					actionMode.invalidate();
				}
				break;
			case 2:
				ActionMode actionMode2 = this.host.actionMode;
				if (actionMode2 != null) {
					actionMode2.invalidateContentRect();
				}
				break;
			default:
				composableScope = (ComposableScope) obj;
				ActionModeHost host = this.host;
				host.helper.refresh();
				return new u0_2(8, host);
		}
		return a1_2.a;
	}
}
