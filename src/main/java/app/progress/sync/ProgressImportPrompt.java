/*
 * Value object holding a user id and a count; two prompts are equal when both fields match.
 */
package app.progress.sync;

public final class ProgressImportPrompt {
    public final int count;
    public final long userId;

    /**
     * Arguments come as userId then count, the reverse of the field declaration order.
     */
    public ProgressImportPrompt(long userId, int count) {
        this.userId = userId;
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgressImportPrompt)) {
            return false;
        }
        ProgressImportPrompt progressImportPrompt = (ProgressImportPrompt) other;
        if (this.userId != progressImportPrompt.userId) {
            return false;
        }
        return this.count == progressImportPrompt.count;
    }

    @Override
    public final int hashCode() {
        // For userId 1 and count 2: Long.hashCode(1) * 31 + 2 = 31 + 2 = 33.
        return Integer.hashCode(this.count) + (Long.hashCode(this.userId) * 31);
    }

    @Override
    public final String toString() {
        return "ProgressImportPrompt(userId=" + this.userId + ", count=" + this.count + ")";
    }
}
