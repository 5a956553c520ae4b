/*
 * Outcome of a WebDAV scan as two counts, items saved and directories that failed, compared and
 * hashed on both numbers.
 */
package app.scrape;

public final class WebDavScanResult {
    public final int savedCount;
    public final int failedDirectoryCount;

    public WebDavScanResult(int savedCount, int failedDirectoryCount) {
        this.savedCount = savedCount;
        this.failedDirectoryCount = failedDirectoryCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebDavScanResult)) {
            return false;
        }
        WebDavScanResult that = (WebDavScanResult) other;
        if (savedCount != that.savedCount) {
            return false;
        }
        return failedDirectoryCount == that.failedDirectoryCount;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so savedCount 3 with failedDirectoryCount 1
        // hashes to 3*31 + 1 = 94.
        int result = Integer.hashCode(savedCount) * 31;
        return Integer.hashCode(failedDirectoryCount) + result;
    }

    @Override
    public final String toString() {
        return "WebDavScanResult(savedCount=" + savedCount + ", failedDirectoryCount=" + failedDirectoryCount + ")";
    }
}
