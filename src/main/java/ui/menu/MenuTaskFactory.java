/*
 * A no-argument function whose d result depends on kind. Kinds 0 and 1 run a labelled task through
 * the host's helper, passing the host's kind-1 or kind-2 PopupCallbacks, then read the value the
 * task left in a d0_2 holder. Kind 0 yields ContextMenuItems; kind 1 delegates to a kind-2
 * factory, which takes coordinates from the host's onCopy and returns the scope's bounds in them,
 * combined through i with coordinates.i0(0L).
 */
package ui.menu;

import androidx.compose.ui.layout.e0_2;

import content.ContentScope;
import contextmenu.ContextMenuItems;
import app.tasks2.ActionLambda;
import app.task.TaskFunction;
import vj.d0_2;
import kotlin.jvm.internal.Intrinsics;

public final class MenuTaskFactory implements uj.a_2 {

	public final int kind;

	public final ActionModeHost host;

	public final ContentScope scope;

	public MenuTaskFactory(ActionModeHost actionModeHost, ContentScope contentScope, int kind) {
		this.kind = kind;
		this.host = actionModeHost;
		this.scope = contentScope;
	}

	@Override
	public final Object d() {
		x1.b_2 bounds;
		switch (this.kind) {
			case 0: {
				PopupCallbacks showAction = this.host.showAction;
				TaskFunction taskFunction = new TaskFunction(6, this.scope);
				d0_2 holder = new d0_2(0);
				this.host.helper.execute("dataBuilder", showAction, new ActionLambda(9, holder, taskFunction));
				Object value = holder.i;
				// A null holder means the task stored nothing; an uninitialized-property exception
				// naming "result" is thrown instead of returning.
				if (value != null) {
					return (ContextMenuItems) value;
				}
				Intrinsics.throwUninitializedPropertyAccessException("result");
				throw null;
			}
			case 1: {
				PopupCallbacks hideAction = this.host.hideAction;
				MenuTaskFactory factory = new MenuTaskFactory(this.host, this.scope, 2);
				d0_2 holder = new d0_2(0);
				this.host.helper.execute("positioner", hideAction, new ActionLambda(9, holder, factory));
				Object value = holder.i;
				if (value != null) {
					return (x1.b_2) value;
				}
				Intrinsics.throwUninitializedPropertyAccessException("result");
				throw null;
			}
			// Any kind other than 0 and 1 computes bounds directly, without going through the
			// helper.
			default:
				e0_2 coordinates = (e0_2) this.host.onCopy.d();
				bounds = this.scope.boundsIn(coordinates).i(coordinates.i0(0L));
		}
		return bounds;
	}
}
