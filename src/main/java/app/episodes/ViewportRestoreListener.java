/*
 * Restores a scroll position once, just before the next draw, from the ScrollAnchor stored on an
 * AnchoredScrollView. It unregisters itself first, then refocuses and relocates the anchor's
 * views. When the originals are detached it falls back to a search by tag or content description,
 * then scrolls so the anchor keeps its recorded offset from the top.
 */
package app.episodes;

import android.view.View;
import android.view.ViewTreeObserver;
import timber.log.Timber;

public final class ViewportRestoreListener implements ViewTreeObserver.OnPreDrawListener {
    public final ViewTreeObserver observer;
    public final AnchoredScrollView scrollView;
    public final String reason;

    public ViewportRestoreListener(ViewTreeObserver observer, AnchoredScrollView scrollView, String reason) {
        this.observer = observer;
        this.scrollView = scrollView;
        this.reason = reason;
    }

    @Override
    public final boolean onPreDraw() {
        ViewTreeObserver observer = this.observer;
        if (observer.isAlive()) {
            // Removing itself first makes this one-shot; returning true lets the frame draw.
            observer.removeOnPreDrawListener(this);
        }
        AnchoredScrollView scrollView = this.scrollView;
        // Cleared so clearRestoreState won't try to remove a listener that is already gone.
        scrollView.preDrawListener = null;
        ScrollAnchor anchor = scrollView.anchor;
        // A null anchor means nothing to restore, and drawing proceeds.
        if (anchor == null) {
            return true;
        }
        int originalScroll = anchor.scroll;
        CharSequence anchorText = anchor.description;
        Object anchorTag = anchor.tag;
        int beforeY = scrollView.getScrollY();
        // Re-focus an equivalent view if the previously focused one was detached by a rebind.
        View focusView = anchor.focusView;
        if (focusView != null && !focusView.isAttachedToWindow()) {
            View view = AnchoredScrollView.findFocusable(scrollView.getChildAt(0), anchorTag, anchorText);
            if (view != null) {
                view.requestFocus();
            }
        }
        View anchorView = anchor.anchorView;
        if (anchorView != null) {
            if (!anchorView.isAttachedToWindow()) {
                anchorView = null;
            }
            if (anchorView == null) {
                anchorView = AnchoredScrollView.findFocusable(scrollView.getChildAt(0), anchorTag, anchorText);
            }
        } else {
            anchorView = AnchoredScrollView.findFocusable(scrollView.getChildAt(0), anchorTag, anchorText);
        }
        int targetY;
        // A saved scroll of 0 always restores to the top. Otherwise the target is the anchor's
        // current top minus its saved offset; for example, a top of 900 and an offset of 150 give
        // 750. Without an anchor view, the saved scroll itself is used.
        if (originalScroll == 0) {
            targetY = 0;
        } else if (anchorView != null) {
            targetY = scrollView.getTopOffset(anchorView) - anchor.offset;
        } else {
            targetY = originalScroll;
        }
        // Negative targets are clamped to 0, and the anchor is cleared so the restore can't
        // repeat.
        scrollView.scrollTo(0, targetY < 0 ? 0 : targetY);
        scrollView.anchor = null;
        Timber.i("[DetailLoad][Viewport] restored reason=%s before=%d after=%d original=%d anchor=%s", this.reason,
                beforeY, scrollView.getScrollY(), originalScroll, anchorView != null ? anchorView.getTag() : null);
        return true;
    }
}
