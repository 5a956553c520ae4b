/*
 * Suspension frame for the static StartupActivity.w, carrying an activity, a device UUID and a
 * ready flag between steps. Resuming stores the value in data, marks label's sign bit and
 * re-enters w with the host activity.
 */
package app.startup;

import com.garretec.tv.ui.startup.StartupActivity;

import java.util.UUID;

public final class StartupDeviceContinuation extends ij.c_2 {
    public final StartupActivity hostActivity;
    public StartupActivity activity;
    public UUID deviceId;
    public boolean ready;
    public int label;
    public Object data;

    public StartupDeviceContinuation(StartupActivity startupActivity, ij.c_2 continuation) {
        super(continuation);
        this.hostActivity = startupActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        this.label |= Integer.MIN_VALUE;
        return StartupActivity.w(this.hostActivity, this);
    }
}
