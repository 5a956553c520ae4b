/*
 * A ScrollView that holds a scroll anchor and the pending pre-draw listener meant to restore it.
 * Any key press down, touch down or detachment cancels the restore. clearPendingRestore drops the
 * anchor and unregisters the listener, so a restore never overrides the user's own navigation.
 * findMatchingFocusable locates a replacement view by tag or content description when the saved
 * one is gone. getViewTopInScroll measures a descendant's top in this view's coordinates.
 * ScrollRestoreListener uses both helpers while restoring.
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

public final class FocusAwareScrollView extends ScrollView {
    public ScrollRestoreListener pendingRestore;
    public ScrollAnchor anchor;

    public FocusAwareScrollView(Context context) {
        super(context);
    }

    public final void clearPendingRestore() {
        // The anchor is cleared first, so a listener that still fires afterwards finds no anchor
        // and returns without scrolling.
        this.anchor = null;
        ScrollRestoreListener scrollRestoreListener = this.pendingRestore;
        // The listener is removed only from a live observer; removing from a dead one would throw.
        if (scrollRestoreListener != null && getViewTreeObserver().isAlive()) {
            getViewTreeObserver().removeOnPreDrawListener(scrollRestoreListener);
        }
        this.pendingRestore = null;
    }

    /**
     * Searches depth-first in pre-order. A view matches when it is focusable, shown, and equal to
     * the non-null tag or the non-null description. Children are checked in index order, and the
     * first hit wins. The result is null when nothing matches, and always null when both the tag
     * and the description are null.
     */
    public static View findMatchingFocusable(View view, Object tag, CharSequence contentDescription) {
        if (view == null || !view.isFocusable() || !view.isShown() || ((tag == null || !Intrinsics.areEqual(view.getTag(), tag)) && (contentDescription == null || !Intrinsics.areEqual(view.getContentDescription(), contentDescription)))) {
            if (!(view instanceof ViewGroup)) {
                return null;
            }
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            View view2 = null;
            for (int i = 0; i < childCount && view2 == null; i++) {
                view2 = findMatchingFocusable(viewGroup.getChildAt(i), tag, contentDescription);
            }
            return view2;
        }
        return view;
    }

    public final int getViewTopInScroll(View view) {
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        // offsetDescendantRectToMyCoords throws if view is not a descendant of this scroll view.
        offsetDescendantRectToMyCoords(view, rect);
        return rect.top;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Only the down part of a key press cancels the restore; the up part is passed on
        // unchanged.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            clearPendingRestore();
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final void onDetachedFromWindow() {
        clearPendingRestore();
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Runs before any child sees the down, so a consuming child still cancels.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            clearPendingRestore();
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Reached only for touches no child consumed; clearing again is harmless.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            clearPendingRestore();
        }
        return super.onTouchEvent(motionEvent);
    }
}
