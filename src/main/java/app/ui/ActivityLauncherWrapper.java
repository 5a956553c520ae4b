/*
 * Forwards launch input to the launcher stored in a LauncherHolder. The holder's current value is
 * read on every call, so a launcher assigned after construction is the one that gets used.
 */
package app.ui;

import androidx.activity.result.h_2;

import app.compose.runtime.BooleanState;

public final class ActivityLauncherWrapper extends androidx.activity.result.d_2 {
    public final LauncherHolder launcher;
    public final BooleanState state;

    public ActivityLauncherWrapper(LauncherHolder launcherHolder, BooleanState booleanState) {
        this.launcher = launcherHolder;
        this.state = booleanState;
    }

    @Override // androidx.activity.result.d_2
    public final void a(Object input) {
        h_2 current = this.launcher.current;
        // Launching before the holder has a launcher throws IllegalStateException instead of
        // dropping the input.
        if (current != null) {
            current.a(input);
            return;
        }
        throw new IllegalStateException("Launcher has not been initialized");
    }
}
