/*
 * A value object naming where focus should go in the scope screen: a scope id, a button id or
 * both, and either may be null. Equality and hash compare both fields.
 */
package app.filebrowser;

import kotlin.jvm.internal.Intrinsics;

public final class ScopeFocusTarget {
    public final Integer buttonId;
    public final String scopeId;

    public ScopeFocusTarget(int i, Integer num, String str) {
        // Mask constructor: bit 1 replaces str with null and bit 2 replaces num with null. A mask
        // of 1 keeps only the button id, 2 keeps only the scope id, and 3 gives both null.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : num);
    }

    public ScopeFocusTarget(String str, Integer num) {
        this.scopeId = str;
        this.buttonId = num;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScopeFocusTarget)) {
            return false;
        }
        ScopeFocusTarget scopeFocusTarget = (ScopeFocusTarget) obj;
        return Intrinsics.areEqual(this.scopeId, scopeFocusTarget.scopeId) && Intrinsics.areEqual(this.buttonId, scopeFocusTarget.buttonId);
    }

    public final int hashCode() {
        String str = this.scopeId;
        // A null field contributes 0 to the hash.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Integer num = this.buttonId;
        return hashCode + (num != null ? num.hashCode() : 0);
    }

    public final String toString() {
        return "ScopeFocusTarget(scopeId=" + this.scopeId + ", buttonId=" + this.buttonId + ")";
    }
}
