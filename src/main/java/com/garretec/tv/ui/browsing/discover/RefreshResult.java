/*
 * An immutable pair of counts with value equality: two results are equal exactly when both counts
 * match, and toString shows both fields.
 */
package com.garretec.tv.ui.browsing.discover;

public final class RefreshResult {
    public final int successful;
    public final int failed;

    public RefreshResult(int successful, int failed) {
        this.successful = successful;
        this.failed = failed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefreshResult)) {
            return false;
        }
        RefreshResult refreshResult = (RefreshResult) obj;
        if (this.successful != refreshResult.successful) {
            return false;
        }
        if (this.failed != refreshResult.failed) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.successful);
        // Integer.hashCode returns the value itself, so (successful=2, failed=1) hashes to 2 * 31
        // + 1 = 63.
        return (result * 31) + Integer.hashCode(this.failed);
    }

    @Override
    public final String toString() {
        return "RefreshResult(successful=" + this.successful + ", failed=" + this.failed + ")";
    }
}
