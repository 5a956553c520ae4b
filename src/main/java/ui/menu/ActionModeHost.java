/*
 * Holds the state for an action mode over a view: the view, two callbacks passed in, the current
 * ActionMode, and three PopupCallbacks of kinds 0, 1 and 2 bound back to this host. show wraps a
 * task over the content scope with the v1_2 field and passes it, with the continuation, to g0_2.c.
 */
package ui.menu;

import aj.a1_2;

import android.view.ActionMode;
import android.view.View;

import androidx.room.z1_2;

import content.ContentHost;
import content.ContentScope;

import observer.EpisodeSlots;

import wm.g0_2;

import coroutines2.r1_2;
import coroutines2.t1_2;
import coroutines2.v1_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ActionModeHost implements ContentHost {

	public final View view;

	public final uj.l_2 onTextAction;

	public final uj.a_2 onCopy;

	/**
	 * Null until set; the kind-1 and kind-2 callbacks do nothing while it is null.
	 */
	public ActionMode actionMode;

	public final v1_2 shadowed;

	public final EpisodeSlots helper;

	public final PopupCallbacks showAction;

	public final PopupCallbacks hideAction;

	public androidx.emoji2.text.q_2 textToolbar;

	public Runnable hideRunnable;

	public ActionModeHost(View view, uj.l_2 function1, uj.a_2 function0) {
		this.view = view;
		this.onTextAction = function1;
		this.onCopy = function0;
		this.shadowed = new v1_2();
		// The helper gets the kind-0 callback, which runs a function on the view's handler thread.
		this.helper = new EpisodeSlots(new PopupCallbacks(this, 0));
		this.showAction = new PopupCallbacks(this, 1);
		this.hideAction = new PopupCallbacks(this, 2);
	}

	@Override
	public final Object show(ContentScope contentScope, ij.j_2 continuation) {
		z1_2 suspendTask = new z1_2(this, contentScope, null, 8);
		r1_2 priority = r1_2.Default;
		v1_2 guard = this.shadowed;
		Object result = g0_2.c(new t1_2(guard, suspendTask, null), continuation);
		// The suspended marker is passed back so the caller suspends; any other result means
		// completion, reported as a1_2.a.
		if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return result;
		}
		return a1_2.a;
	}
}
