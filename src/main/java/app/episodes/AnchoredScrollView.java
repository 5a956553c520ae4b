/*
 * A ScrollView that holds a pending scroll anchor and the pre-draw listener that will restore the
 * viewport from it, and drops both as soon as the user takes over. Any key-down, touch-down or
 * detach calls clearRestoreState, so a queued restore can't override user scrolling. findFocusable
 * and getTopOffset are the helpers ViewportRestoreListener uses to relocate the anchor view and
 * turn its position into a scroll target.
 */
package app.episodes;

import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import kotlin.jvm.internal.Intrinsics;

public final class AnchoredScrollView extends ScrollView {
    /**
     * Set from outside this class; ViewportRestoreListener reads it and nulls it after restoring.
     */
    public ScrollAnchor anchor;
    public ViewportRestoreListener preDrawListener;

    public AnchoredScrollView(Context context) {
        super(context);
    }

    /** Depth-first search for a visible, focusable view matching the tag or content description. */
    public static View findFocusable(View view, Object tag, CharSequence description) {
        if (view != null) {
            // The node is tested before its children, so a matching parent wins over a matching
            // child. A null tag or description disables that criterion, and with both null nothing
            // matches.
            if (view.isFocusable() && view.isShown() && (tag != null && Intrinsics.areEqual(view.getTag(), tag)
                    || description != null && Intrinsics.areEqual(view.getContentDescription(), description))) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                int childCount = group.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View found = findFocusable(group.getChildAt(i), tag, description);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    public final void clearRestoreState() {
        this.anchor = null;
        ViewportRestoreListener listener = this.preDrawListener;
        // The listener is removed only while the observer is alive, but the field is cleared
        // either way so a stale listener is never kept.
        if (listener != null && getViewTreeObserver().isAlive()) {
            getViewTreeObserver().removeOnPreDrawListener(listener);
        }
        this.preDrawListener = null;
    }

    public final int getTopOffset(View view) {
        // Starts from the view's own bounds and shifts them into this scroll view's content
        // coordinates, so the top edge can be used directly as a scrollTo target.
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        offsetDescendantRectToMyCoords(view, rect);
        return rect.top;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Action 0 is ACTION_DOWN. Only the start of a press cancels a pending restore, and the
        // event still reaches ScrollView.
        if (event.getAction() == 0) {
            clearRestoreState();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Detaching drops any pending restore so the listener doesn't outlive the view.
        clearRestoreState();
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == 0) {
            clearRestoreState();
        }
        return super.onTouchEvent(event);
    }
}
