/*
 * Ties a TV dialog's styling and focus logging to its host view's attachment. On attach it styles
 * the dialog, registers the focus logger with the view's tree observer and keeps that observer. On
 * detach it unregisters from the kept observer and logs the host context's class.
 */
package app.source;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AlertDialog;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class HostAttachListener implements View.OnAttachStateChangeListener {
    public final AlertDialog dialog;
    public final TvDialogBuilder owner;
    public ViewTreeObserver viewTreeObserver;
    /**
     * One instance for the listener's lifetime, so removal finds the same object that was added.
     */
    public final FocusChangeLogger focusListener = new FocusChangeLogger();

    public HostAttachListener(TvDialogBuilder tvModalDialog, AlertDialog alertDialog) {
        this.owner = tvModalDialog;
        this.dialog = alertDialog;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TvDialogBuilder.applyStyle(this.owner, this.dialog, view);
        ViewTreeObserver observer = view.getViewTreeObserver();
        observer.addOnGlobalFocusChangeListener(this.focusListener);
        this.viewTreeObserver = observer;
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ViewTreeObserver observer = this.viewTreeObserver;
        if (observer != null) {
            // A dead observer throws IllegalStateException on removal, so it is skipped.
            if (!observer.isAlive()) {
                observer = null;
            }
            if (observer != null) {
                observer.removeOnGlobalFocusChangeListener(this.focusListener);
            }
        }
        this.viewTreeObserver = null;
        Timber.d("[TvModal] detached host=%s", this.owner.getContext().getClass().getSimpleName());
    }
}
