/*
 * Captures everything ScanScopeManagerActivity.restoreFocusTarget needs so the call can run later
 * as a Runnable. All values are fixed when the object is built.
 */
package app.files;

import com.garretec.tv.ui.files.ScanScopeManagerActivity;

public final class ScopeRunnable implements Runnable {
    public final int mode;
    public final ScanScopeManagerActivity activity;
    public final int limit;
    public final ScopeFocusTarget callback;
    public final String scopeId;

    public ScopeRunnable(int mode, ScanScopeManagerActivity activity, int limit, ScopeFocusTarget callback, String scopeId) {
        this.mode = mode;
        this.activity = activity;
        this.limit = limit;
        this.callback = callback;
        this.scopeId = scopeId;
    }

    @Override
    public final void run() {
        // Arguments go in the order mode, limit, the constant 8, activity, scope id, callback,
        // which differs from the constructor's order.
        ScanScopeManagerActivity.restoreFocusTarget(mode, this.limit, 8, this.activity, this.scopeId, this.callback);
    }
}
