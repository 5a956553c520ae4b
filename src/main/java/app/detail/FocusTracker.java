/*
 * Remembers the last focused child of a ViewGroup through a shared kind-0 FocusChangeHandler. It
 * must be the group's hierarchy listener before children are added, because only additions install
 * the focus listener, replacing any listener the child had.
 */
package app.detail;

import android.view.View;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;

public final class FocusTracker implements ViewGroup.OnHierarchyChangeListener {
    public View focusedView;
    public final FocusChangeHandler focusListener;
    public boolean restorePending;

    public FocusTracker() {
        this.focusListener = new FocusChangeHandler(0, this);
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        if (child != null) {
            child.setOnFocusChangeListener(this.focusListener);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        if (child != null) {
            child.setOnFocusChangeListener(null);
        }
        // A removed child is forgotten, so no restore targets it.
        if (Intrinsics.areEqual(child, this.focusedView)) {
            this.focusedView = null;
        }
    }
}
