/*
 * Bridges DisplayManager callbacks to DolbyVisionDiagnostics, which registers it on the main
 * looper in setSurfaceView. The display id is ignored because refreshDisplayInfo reads the display
 * from the bound surface instead.
 */
package app.player.dolby;

import android.hardware.display.DisplayManager;

/* Refreshes the diagnostics' display info whenever any display is added, changed or removed. */
public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final DolbyVisionDiagnostics owner;

    public DisplayChangeListener(DolbyVisionDiagnostics diagnostics) {
        this.owner = diagnostics;
    }

    @Override
    public final void onDisplayAdded(int displayId) {
        this.owner.refreshDisplayInfo();
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        this.owner.refreshDisplayInfo();
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
        this.owner.refreshDisplayInfo();
    }
}
