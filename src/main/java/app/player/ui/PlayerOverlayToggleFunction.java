/*
 * Wraps one of two overlay actions as a no-argument Supplier over shared MutableState holders:
 * classId 0 toggles the overlay and classId 1 shows it. Showing always goes through
 * SharedUtils.showOverlay with the stored scope, visible state, job state and long. Hiding sets
 * visible to false and cancels any job held in jobState.
 */
package app.player.ui;

import async.AsyncJob;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import functions.Supplier;

import jvm.ItemCallback;
import jvm.ReferenceOwner;

import androidx.compose.runtime.MutableState;

import app.util.SharedUtils;

public final class PlayerOverlayToggleFunction extends ItemCallback implements Supplier {
	public final int classId;
	public final MutableState visibleState;
	public final MutableState jobState;
	public final CoroutineScope scope;
	public final long lastInteractionAt;

	/**
	 * The two constructors differ only in parameter order: scope first builds the show action
	 * (classId 1), and visibleState first builds the toggle action (classId 0).
	 */
	public PlayerOverlayToggleFunction(CoroutineScope scope, MutableState visibleState, MutableState jobState, long lastInteractionAt) {
		super(0, ReferenceOwner.class, "show", "rememberPlayerOverlayVisibility_rnQQ1Ag$show(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;J)V", 0);
		this.classId = 1;
		this.scope = scope;
		this.visibleState = visibleState;
		this.jobState = jobState;
		this.lastInteractionAt = lastInteractionAt;
	}

	public PlayerOverlayToggleFunction(MutableState visibleState, MutableState jobState, CoroutineScope scope, long lastInteractionAt) {
		super(0, ReferenceOwner.class, "toggle", "rememberPlayerOverlayVisibility_rnQQ1Ag$toggle(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lkotlinx/coroutines/CoroutineScope;J)V", 0);
		this.classId = 0;
		this.visibleState = visibleState;
		this.jobState = jobState;
		this.scope = scope;
		this.lastInteractionAt = lastInteractionAt;
	}

	@Override
	public final Object invoke() {
		Unit unit = Unit.INSTANCE;
		switch (this.classId) {
			case 0:
				// Hide and cancel the pending job when visible, otherwise show the overlay
				if (((Boolean) this.visibleState.getValue()).booleanValue()) {
					this.visibleState.setValue(Boolean.FALSE);
					AsyncJob asyncJob = (AsyncJob) this.jobState.getValue();
					if (asyncJob != null) {
						asyncJob.cancel(null);
					}
					// jobState is cleared after the cancel, so a later hide finds no job to cancel
					// again.
					this.jobState.setValue(null);
				} else {
					SharedUtils.showOverlay(this.visibleState, this.jobState, this.scope, this.lastInteractionAt);
				}
				return unit;

			// Shows unconditionally, even if the overlay is already visible.
			default:
				MutableState mutableState = this.jobState;
				long interactionAt = this.lastInteractionAt;
				SharedUtils.showOverlay(this.visibleState, mutableState, this.scope, interactionAt);
				return unit;
		}
	}
}
