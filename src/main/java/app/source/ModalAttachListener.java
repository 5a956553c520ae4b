/*
 * Ties a global focus change logger to the lifetime of the dialog's view. On attach it logs
 * through AlertDialogBuilder.logAttached, registers focusListener on the view's tree observer and
 * keeps that observer. On detach it unregisters from the kept observer and logs the host context's
 * class name.
 */
package app.source;

import android.view.View;
import android.view.ViewTreeObserver;
import androidx.appcompat.app.r_2;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
/** Attach listener that logs focus changes for the dialog. */
public final class ModalAttachListener implements View.OnAttachStateChangeListener {
    public final r_2 dialog;
    public final AlertDialogBuilder owner;
    /**
     * Keeps the exact observer the listener was added to, since the view may hand out a different
     * one after detaching.
     */
    public ViewTreeObserver observer;
    public final FocusChangeLogger focusListener;

    public ModalAttachListener(AlertDialogBuilder owner, r_2 dialog) {
        this.owner = owner;
        this.dialog = dialog;
        // One listener instance is made here, so the same object is added on attach and removed on
        // detach.
        this.focusListener = new FocusChangeLogger();
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        AlertDialogBuilder.logAttached(owner, dialog, view);
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalFocusChangeListener(focusListener);
        observer = vto;
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ViewTreeObserver vto = observer;
        if (vto != null) {
            // Removing from an observer that is no longer alive throws IllegalStateException, so a
            // dead one is skipped.
            ViewTreeObserver aliveVto = vto.isAlive() ? vto : null;
            if (aliveVto != null) {
                aliveVto.removeOnGlobalFocusChangeListener(focusListener);
            }
        }
        // Cleared so a later attach records its own observer.
        observer = null;
        Timber.d("[TvModal] detached host=%s", owner.getContext().getClass().getSimpleName());
    }
}
