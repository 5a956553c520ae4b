/*
 * Immutable verdict for one file path: whether to keep it, an optional file name and reason, and a
 * numeric score. Value equality covers all five fields, so decisions can be compared or
 * deduplicated as values.
 */
package app.scrape;

import kotlin.jvm.internal.Intrinsics;

public final class PreFilterDecision {
    public final String path;
    public final String fileName;
    public final boolean keep;
    public final String reason;
    public final double score;

    /**
     * Only path is checked for null; fileName and reason may be null, and each then hashes as 0.
     */
    public PreFilterDecision(String path, String fileName, boolean keep, String reason, double score) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
        this.fileName = fileName;
        this.keep = keep;
        this.reason = reason;
        this.score = score;
    }

    public final String getReason() {
        return this.reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PreFilterDecision) {
                var other = (PreFilterDecision) obj;
                if (!Intrinsics.areEqual(this.path, other.path)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.fileName, other.fileName)) {
                    return false;
                } else if (this.keep != other.keep) {
                    return false;
                } else if (!Intrinsics.areEqual(this.reason, other.reason)) {
                    return false;
                } else if (Double.compare(this.score, other.score) != 0) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the fields in declaration order with a factor of 31. Per Boolean.hashCode, keep
        // adds 1231 when true and 1237 when false.
        var combined = (this.path.hashCode() * 31 + (this.fileName == null ? 0 : this.fileName.hashCode())) * 31;
        combined = (combined + Boolean.hashCode(this.keep)) * 31;
        return Double.hashCode(this.score) + (combined + (this.reason == null ? 0 : this.reason.hashCode())) * 31;
    }

    @Override
    public final String toString() {
        return "PreFilterDecision(path=" + this.path + ", fileName=" + this.fileName + ", keep=" + this.keep + ", reason=" + this.reason + ", score=" + this.score + ")";
    }
}
