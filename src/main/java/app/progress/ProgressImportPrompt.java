/*
 * Immutable pair of a userId and a count, compared by value.
 */
package app.progress;

public final class ProgressImportPrompt {
    public final long userId;
    public final int count;

    /**
     * There is no range check, so a zero or negative count is stored as given.
     */
    public ProgressImportPrompt(long userId, int count) {
        this.userId = userId;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressImportPrompt)) {
            return false;
        }
        ProgressImportPrompt progressImportPrompt = (ProgressImportPrompt) obj;
        return this.userId == progressImportPrompt.userId && this.count == progressImportPrompt.count;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as Long.hashCode(userId)*31 + count. For example, userId 1 with
        // count 2 gives 1*31 + 2 = 33.
        return Integer.hashCode(this.count) + (Long.hashCode(this.userId) * 31);
    }

    @Override
    public final String toString() {
        return "ProgressImportPrompt(userId=" + this.userId + ", count=" + this.count + ")";
    }
}
