/*
 * Immutable value naming one scan scope by an id, a locator mode with its locator value, and a
 * path for display. Equality covers all four fields, and hashCode folds them with a factor of 31
 * in declaration order, so a change to the field set must update equals, hashCode and toString
 * together.
 */
package app.scan;

import java.util.Objects;

public final class ScanScopeInput {
    public final String scopeId;
    public final LocatorMode locatorType;
    public final String locatorValue;
    public final String displayPath;

    public ScanScopeInput(String scopeId, LocatorMode locatorType, String locatorValue, String displayPath) {
        this.scopeId = scopeId;
        this.locatorType = locatorType;
        this.locatorValue = locatorValue;
        this.displayPath = displayPath;
    }

    public final String getScopeId() {
        return scopeId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScanScopeInput)) {
            return false;
        }
        ScanScopeInput that = (ScanScopeInput) other;
        if (!Objects.equals(scopeId, that.scopeId)) {
            return false;
        }
        // The locator mode is compared by reference rather than through Objects.equals.
        if (locatorType != that.locatorType) {
            return false;
        }
        if (!Objects.equals(locatorValue, that.locatorValue)) {
            return false;
        }
        if (!Objects.equals(displayPath, that.displayPath)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Yields ((scopeId*31 + locatorType)*31 + locatorValue)*31 + displayPath over the fields'
        // hash codes; for hashes 1, 2, 3, 4 that is ((31+2)*31+3)*31+4 = 31810.
        int result = scopeId.hashCode() * 31;
        result = (locatorType.hashCode() + result) * 31;
        result = (locatorValue.hashCode() + result) * 31;
        return displayPath.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ScanScopeInput(scopeId=" + scopeId + ", locatorType=" + locatorType + ", locatorValue="
                + locatorValue + ", displayPath=" + displayPath + ")";
    }
}
