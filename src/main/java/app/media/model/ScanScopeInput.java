/*
 * Immutable value describing one scan scope: an id, a LocatorType with its locator string, and a
 * display path, each rejected at construction when null. equals, hashCode and toString all use the
 * four fields, so two inputs with the same values compare equal and can serve as hash keys.
 */
package app.media.model;

import runtime.HashUtil;
import kotlin.jvm.internal.Intrinsics;
import descriptors.Utils;

public final class ScanScopeInput {
    public final String scopeId;
    public final LocatorType locatorType;
    public final String locatorValue;
    public final String displayPath;

    public ScanScopeInput(String scopeId, LocatorType locatorType, String locatorValue, String displayPath) {
        Intrinsics.checkNotNullParameter(scopeId, "scopeId");
        Intrinsics.checkNotNullParameter(locatorType, "locatorType");
        Intrinsics.checkNotNullParameter(locatorValue, "locatorValue");
        Intrinsics.checkNotNullParameter(displayPath, "displayPath");
        this.scopeId = scopeId;
        this.locatorType = locatorType;
        this.locatorValue = locatorValue;
        this.displayPath = displayPath;
    }

    public final LocatorType getLocatorType() {
        return this.locatorType;
    }

    public final String getScopeId() {
        return this.scopeId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScanScopeInput)) {
            return false;
        }
        ScanScopeInput other = (ScanScopeInput) o;
        if (!Intrinsics.areEqual(this.scopeId, other.scopeId)) {
            return false;
        }
        // locatorType is compared by reference, which gives value equality only when each
        // LocatorType value is a single shared instance, as with enum constants.
        if (this.locatorType != other.locatorType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locatorValue, other.locatorValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayPath, other.displayPath)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in order with the multiplier 31: scopeId's hash times 31, plus
        // locatorType's hash, times 31. locatorValue is then mixed in by combineHash, and
        // displayPath's hash is added last.
        int hash = this.scopeId.hashCode() * 31;
        int combined = HashUtil.combineHash((this.locatorType.hashCode() + hash) * 31, this.locatorValue, 31);
        return this.displayPath.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return Utils.appendStrings(new StringBuilder("ScanScopeInput(scopeId=").append(this.scopeId).append(", locatorType=").append(this.locatorType)
                .append(", locatorValue="), this.locatorValue, ", displayPath=", this.displayPath, ")");
    }
}
