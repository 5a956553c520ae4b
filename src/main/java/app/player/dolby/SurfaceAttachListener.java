package app.player.dolby;

import android.view.View;

/* Re-reads the display info when the bound surface view is attached to or detached from a window. */
public final class SurfaceAttachListener implements View.OnAttachStateChangeListener {
    public final DolbyVisionDiagnostics owner;

    public SurfaceAttachListener(DolbyVisionDiagnostics diagnostics) {
        this.owner = diagnostics;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        this.owner.refreshDisplayInfo();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // A detached view counts as no view, so the display support goes back to UNKNOWN.
        this.owner.refreshDisplayInfo();
    }
}
