/*
 * Runnable that re-invokes ScanScopeManagerActivity.restoreFocusTarget with its stored page index,
 * page count, activity, request id and focus target, passing attempt minus one. Fields are final,
 * so every run of one instance passes the same value, e.g. attempt 3 gives 2.
 */
package app.files;

import com.garretec.tv.ui.files.ScanScopeManagerActivity;

public final class ScopeRescanRunnable implements Runnable {

    public final int attempt;

    public final int pageIndex;

    public final ScanScopeManagerActivity activity;

    public final int totalPages;

    public final ScopeFocusTarget scope;

    public final String requestId;

    public ScopeRescanRunnable(int attempt, int pageIndex, int totalPages, ScanScopeManagerActivity activity, String requestId, ScopeFocusTarget scope) {
        this.attempt = attempt;
        this.pageIndex = pageIndex;
        this.activity = activity;
        this.totalPages = totalPages;
        this.scope = scope;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        // Try again with one attempt fewer remaining
        int retryAttempt = this.attempt - 1;
        // Argument order differs from the constructor's: the page values come first and the
        // decremented count third.
        ScanScopeManagerActivity.restoreFocusTarget(
                this.pageIndex,
                this.totalPages,
                retryAttempt,
                this.activity,
                this.requestId,
                this.scope
        );
    }
}
