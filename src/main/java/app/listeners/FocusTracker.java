package app.listeners;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sends focus back to the child that last lost it when focus comes back to a different child.
 */
public final class FocusTracker implements ViewGroup.OnHierarchyChangeListener {
    public View lastFocusedView;
    /**
     * One shared handler serves every child and receives this tracker as its target.
     */
    public final FocusChangeHandler focusHandler = new FocusChangeHandler(0, this);
    public boolean refocusPending = false;

    @Override
    public final void onChildViewAdded(View view, View view2) {
        if (view2 != null) {
            // Every added child gets the shared handler, replacing any focus listener it had.
            view2.setOnFocusChangeListener(this.focusHandler);
        }
    }

    @Override
    public final void onChildViewRemoved(View view, View view2) {
        if (view2 != null) {
            // The listener is removed even if something else set it. A removed child is forgotten
            // so focus is never sent back to it.
            view2.setOnFocusChangeListener(null);
        }
        if (Intrinsics.areEqual(view2, this.lastFocusedView)) {
            this.lastFocusedView = null;
        }
    }
}
