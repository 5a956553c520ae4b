/*
 * A one-shot pre-draw listener that restores a FocusAwareScrollView to its saved anchor. On the
 * first pre-draw it unregisters itself and clears the owner's pendingRestore. If the owner still
 * holds an anchor, it re-requests focus when the saved focus view has left the window. It then
 * scrolls so the anchor view sits at its saved offset, clears the anchor and logs the scroll
 * before and after. Input received earlier clears the anchor, which turns the whole restore into a
 * no-op.
 */
package app.episodes;

import android.view.View;
import android.view.ViewTreeObserver;
import timber.log.Timber;

public final class ScrollRestoreListener implements ViewTreeObserver.OnPreDrawListener {
    public final ViewTreeObserver treeObserver;
    public final FocusAwareScrollView owner;
    public final String reason;

    public ScrollRestoreListener(ViewTreeObserver viewTreeObserver, FocusAwareScrollView focusAwareScrollView, String reason) {
        this.treeObserver = viewTreeObserver;
        this.owner = focusAwareScrollView;
        this.reason = reason;
    }

    @Override
    public final boolean onPreDraw() {
        // Removing itself makes the restore run once. The observer must still be alive, or removal
        // would throw.
        if (this.treeObserver.isAlive()) {
            this.treeObserver.removeOnPreDrawListener(this);
        }
        FocusAwareScrollView focusAwareScrollView = this.owner;
        focusAwareScrollView.pendingRestore = null;
        ScrollAnchor anchor = focusAwareScrollView.anchor;
        if (anchor == null) {
            // Returning true lets the frame draw even when there is nothing to restore.
            return true;
        }
        int scroll = anchor.scroll;
        CharSequence contentDescription = anchor.description;
        Object tag = anchor.tag;
        int scrollY = focusAwareScrollView.getScrollY();
        View focus = anchor.focusView;
        if (focus != null && !focus.isAttachedToWindow()) {
            // The replacement is searched under the first child only, matched by the saved tag or
            // content description. When no view matches, focus stays where it is.
            View findMatchingFocusable = FocusAwareScrollView.findMatchingFocusable(focusAwareScrollView.getChildAt(0), tag, contentDescription);
            if (findMatchingFocusable != null) {
                findMatchingFocusable.requestFocus();
            }
        }
        View view = anchor.anchorView;
        View view2 = null;
        // An anchor view that is still attached is reused. A detached one is replaced by a search,
        // which may also find nothing.
        if (view != null) {
            if (!view.isAttachedToWindow()) {
                view = null;
            }
            if (view == null) {
                view = FocusAwareScrollView.findMatchingFocusable(focusAwareScrollView.getChildAt(0), tag, contentDescription);
            }
            view2 = view;
        } else {
            View findMatchingFocusable2 = FocusAwareScrollView.findMatchingFocusable(focusAwareScrollView.getChildAt(0), tag, contentDescription);
            if (findMatchingFocusable2 != null) {
                view2 = findMatchingFocusable2;
            }
        }
        // A saved scroll of 0 stays at the top. Otherwise the target is the anchor's current top
        // minus the saved offset, or the raw saved scroll if no anchor view was found. For
        // example, a top of 900 with offset 120 gives 780, while a top of 50 with the same offset
        // gives -70, which is clamped to 0.
        int viewTopInScroll = scroll == 0 ? 0 : view2 != null ? focusAwareScrollView.getViewTopInScroll(view2) - anchor.offset : scroll;
        if (viewTopInScroll < 0) {
            viewTopInScroll = 0;
        }
        focusAwareScrollView.scrollTo(0, viewTopInScroll);
        // The anchor is dropped so it cannot be applied a second time.
        focusAwareScrollView.anchor = null;
        Integer before = Integer.valueOf(scrollY);
        Integer after = Integer.valueOf(focusAwareScrollView.getScrollY());
        Integer original = Integer.valueOf(scroll);
        Object anchorTag = view2 != null ? view2.getTag() : null;
        Timber.i("[DetailLoad][Viewport] restored reason=%s before=%d after=%d original=%d anchor=%s", this.reason, before, after, original, anchorTag);
        // Returning true keeps this frame; the scroll change is drawn with it.
        return true;
    }
}
