/*
 * Value object for a scope found in a media source: a locator value plus the path and name used
 * for display, all required to be non-null and compared field by field.
 */
package app.scope;

import kotlin.jvm.internal.Intrinsics;

/**
 * Candidate scope discovered from a media source.
 */
public final class ScopeCandidate {

    public final String locatorValue;

    public final String displayPath;

    public final String displayName;

    public ScopeCandidate(String locatorValue, String displayPath, String displayName) {
        // Each of the three strings is checked, so a null in any of them throws before the fields
        // are set, and equals and hashCode never see null.
        Intrinsics.checkNotNullParameter(locatorValue, "locatorValue");
        Intrinsics.checkNotNullParameter(displayPath, "displayPath");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        this.locatorValue = locatorValue;
        this.displayPath = displayPath;
        this.displayName = displayName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScopeCandidate)) {
            return false;
        }
        ScopeCandidate scopecandidate = (ScopeCandidate)obj;
        if (!Intrinsics.areEqual(locatorValue, scopecandidate.locatorValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(displayPath, scopecandidate.displayPath)) {
            return false;
        }
        // Two candidates with the same locator but a different display name or path are not equal.
        return Intrinsics.areEqual(displayName, scopecandidate.displayName);
    }

    @Override
    public int hashCode() {
        // Computed as (locatorValue*31 + displayPath)*31 + displayName over the string hashes, in
        // the same field order that equals uses.
        return displayName.hashCode() + (locatorValue.hashCode() * 31 + displayPath.hashCode()) * 31;
    }

    @Override
    public String toString() {
        StringBuilder stringbuilder = new StringBuilder("ScopeCandidate(locatorValue=");
        stringbuilder.append(locatorValue);
        stringbuilder.append(", displayPath=");
        stringbuilder.append(displayPath);
        stringbuilder.append(", displayName=");
        return stringbuilder.append(displayName).append(")").toString();
    }
}
