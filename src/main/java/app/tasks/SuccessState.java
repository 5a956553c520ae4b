/*
 * A SourceState that reports success with the non-null name of the source, compared and hashed by
 * that name alone.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessState extends SourceState {
    public final String sourceName;

    public SuccessState(String sourceName) {
        // A null name throws here, which lets hashCode call sourceName.hashCode without a check.
        Intrinsics.checkNotNullParameter(sourceName, "sourceName");
        this.sourceName = sourceName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessState) || !Intrinsics.areEqual(this.sourceName, ((SuccessState) obj).sourceName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.sourceName.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as Success(sourceName=...), the same text SuccessWithSourceName uses.
        return "Success(sourceName=" + this.sourceName + ")";
    }
}
