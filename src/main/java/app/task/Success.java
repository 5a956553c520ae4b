/*
 * SaveState reached when a save succeeds, carrying the name of the added source for display.
 * Equality and hash code depend only on that name.
 */
package app.task;

import kotlin.jvm.internal.Intrinsics;

public final class Success extends SaveState {
    public final String sourceName;
    public Success(String str) {
        // The name is checked non-null here, so hashCode and toString never meet a null.
        Intrinsics.checkNotNullParameter(str, "sourceName");
        this.sourceName = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Success)) {
            return false;
        }
        Success success = (Success) obj;
        return Intrinsics.areEqual(this.sourceName, success.sourceName);
    }

    @Override
    public final int hashCode() {
        return this.sourceName.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(sourceName=" + this.sourceName + ")";
    }
}
