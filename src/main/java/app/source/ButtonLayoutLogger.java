/*
 * Logs a debug line each time a view's layout changes, reporting its id, size, visible rectangles
 * and focus flags; the new and old bounds passed in are not used, only the view's current state.
 */
package app.source;

import android.graphics.Rect;
import android.view.View;

import timber.log.Timber;

public final class ButtonLayoutLogger implements View.OnLayoutChangeListener {
    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Rect globalRect = new Rect();
        // Fills globalRect with the on-screen part of the view in root coordinates and returns
        // whether any part is visible.
        boolean isVisible = view.getGlobalVisibleRect(globalRect);
        Rect localRect = new Rect();
        view.getLocalVisibleRect(localRect);
        // All arguments are computed on every layout pass, even when no Timber tree is planted.
        Timber.Forest logger = Timber.Forest;
        Object[] objArr = new Object[10];
        objArr[0] = view.getId();
        objArr[1] = view.getWidth();
        objArr[2] = view.getHeight();
        objArr[3] = isVisible;
        objArr[4] = globalRect;
        objArr[5] = localRect;
        // True only when the visible part covers the whole view: a 200x80 view whose local rect is
        // 0,0,200,80 gives true, while one clipped to 0,0,200,40 gives false.
        objArr[6] = localRect.equals(new Rect(0, 0, view.getWidth(), view.getHeight()));
        objArr[7] = view.hasFocus();
        objArr[8] = view.isFocusable();
        objArr[9] = view.isFocusableInTouchMode();
        logger.d("[TvModal] button layout id=%s size=%dx%d visible=%s rect=%s localRect=%s fullyVisible=%s focused=%s focusable=%s touchFocusable=%s", objArr);
    }
}
