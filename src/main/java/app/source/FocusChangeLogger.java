/*
 * Logs each focus move in a window as the old and new view ids plus the new view's class name; a
 * side with no focused view is logged as null.
 */
package app.source;

import android.view.View;
import android.view.ViewTreeObserver;

import timber.log.Timber;

public final class FocusChangeLogger implements ViewTreeObserver.OnGlobalFocusChangeListener {
    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        Timber.d("[TvModal] focus oldId=%s newId=%s type=%s", oldFocus != null ? Integer.valueOf(oldFocus.getId()) : null, newFocus != null ? Integer.valueOf(newFocus.getId()) : null, newFocus != null ? newFocus.getClass().getSimpleName() : null);
    }
}
