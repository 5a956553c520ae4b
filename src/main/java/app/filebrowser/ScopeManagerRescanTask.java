package app.filebrowser;

import com.garretec.tv.ui.files.ScanScopeManagerActivity;

/**
 * Posts one focus-restore attempt. Constructor order is attempts, position, offset, but
 * restoreFocus takes position, offset, attempts.
 */
public final class ScopeManagerRescanTask implements Runnable {
    public final int attempts;
    public final int position;
    public final int offset;
    public final ScanScopeManagerActivity activity;
    public final ScopeFocusTarget target;
    public final String scopeId;

    public ScopeManagerRescanTask(int i, int i2, int i3, ScanScopeManagerActivity scanScopeManagerActivity, String str, ScopeFocusTarget scopeFocusTarget) {
        this.attempts = i;
        this.position = i2;
        this.offset = i3;
        this.activity = scanScopeManagerActivity;
        this.target = scopeFocusTarget;
        this.scopeId = str;
    }

    /**
     * The first restore of a focus request (ScanScopeManagerActivity.requestFocusRestore): the
     * request's generation, position and target, with up to three frames of retries while the row
     * is not laid out yet.
     */
    public ScopeManagerRescanTask(int generation, ScanScopeManagerActivity scanScopeManagerActivity, int position, ScopeFocusTarget scopeFocusTarget, String reason) {
        this(4, generation, position, scanScopeManagerActivity, reason, scopeFocusTarget);
    }

    @Override
    public final void run() {
        // Retry with one attempt fewer
        ScanScopeManagerActivity.restoreFocus(this.position, this.offset, this.attempts - 1, this.activity, this.scopeId, this.target);
    }
}
