/*
 * Carries focus-restore arguments to run later, for example when posted. `run` forwards the
 * captured position, offset, activity, callback and path to
 * `ScanScopeManagerActivity.restoreFocus`, with a fixed 8 as the third argument.
 */
package app.filebrowser;

import com.garretec.tv.ui.files.ScanScopeManagerActivity;

public final class ScanScopeRunnable implements Runnable {
    public final int position;
    public final ScanScopeManagerActivity activity;
    public final int offset;
    public final ScopeFocusTarget callback;
    public final String path;

    public ScanScopeRunnable(int position, ScanScopeManagerActivity activity, int offset, ScopeFocusTarget callback, String path) {
        this.position = position;
        this.activity = activity;
        this.offset = offset;
        this.callback = callback;
        this.path = path;
    }

    @Override
    public final void run() {
        String oldScopeId = this.path;
        ScanScopeManagerActivity.restoreFocus(position, offset, 8, activity, oldScopeId, callback);
    }
}
