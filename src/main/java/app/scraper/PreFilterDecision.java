/*
 * Records whether the file at a path is kept, with a reason and a double score, and gives value
 * equality over all five fields.
 */
package app.scraper;

import kotlin.jvm.internal.Intrinsics;

public final class PreFilterDecision {
    public final String path;
    public final String reason;
    public final String fileName;
    public final double score;
    public final boolean keep;

    /**
     * Only path is checked for null, while fileName and reason may be null; the argument order
     * differs from the field declaration order.
     */
    public PreFilterDecision(final String path, final String fileName, final boolean keep, final String reason, final double score) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
        this.fileName = fileName;
        this.keep = keep;
        this.reason = reason;
        this.score = score;
    }

    /**
     * Only reason has a getter; the other fields are public and read directly.
     */
    public final String getReason() {
        return this.reason;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this != obj) {
            if (obj instanceof PreFilterDecision) {
                final PreFilterDecision preFilterDecision = (PreFilterDecision) obj;
                // fileName and reason are compared null-safely, like path.
                // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0.
                if (Intrinsics.areEqual(this.path, preFilterDecision.path) && Intrinsics.areEqual(this.fileName, preFilterDecision.fileName) && this.keep == preFilterDecision.keep && Intrinsics.areEqual(this.reason, preFilterDecision.reason) && Double.compare(this.score, preFilterDecision.score) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds path, fileName, keep, reason and score in that order, multiplying by 31 at each
        // step; path is dereferenced, so it must be non-null for hashing.
        int h = uj.j_2.f(this.path.hashCode() * 31, this.fileName, 31);
        final int hashBoolean = (h + Boolean.hashCode(this.keep)) * 31;
        // Double.hashCode uses the same bit pattern as Double.compare, so two NaN scores hash
        // alike and 0.0 and -0.0 hash apart, which keeps hashCode consistent with equals.
        return Double.hashCode(this.score) + uj.j_2.f(hashBoolean, this.reason, 31);
    }

    @Override
    public String toString() {
        // Copies the fields to locals and appends them in constructor order.
        final String path = this.path;
        final String fileName = this.fileName;
        final boolean keep = this.keep;
        final String reason = this.reason;
        final double score = this.score;
        final StringBuilder sb = new StringBuilder();
        sb.append("PreFilterDecision(path=");
        sb.append(path);
        sb.append(", fileName=");
        sb.append(fileName);
        sb.append(", keep=");
        sb.append(keep);
        sb.append(", reason=");
        sb.append(reason);
        sb.append(", score=");
        sb.append(score);
        sb.append(")");
        return sb.toString();
    }
}
