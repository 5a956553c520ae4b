/*
 * ScanResult variant for a completed scan, carrying the source id, the scope count and the number
 * discovered, compared as a value over all three.
 */
package app.scope;

import kotlin.jvm.internal.Intrinsics;

/**
 * Result emitted when a scope scan finishes, with its scope and discovery counts.
 */
public final class ScanFinished extends ScanResult {

    public final String sourceId;

    public final int scopeCount;

    public final int discovered;

    public ScanFinished(String sourceId, int scopeCount, int discovered) {

        super();
        // Rejects a null sourceId up front, so the field access in hashCode cannot hit null.
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        this.sourceId = sourceId;
        this.scopeCount = scopeCount;
        this.discovered = discovered;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanFinished)) {
            return false;
        }
        ScanFinished scanfinished = (ScanFinished)obj;
        if (!Intrinsics.areEqual(sourceId, scanfinished.sourceId)) {
            return false;
        }
        if (scopeCount != scanfinished.scopeCount) {
            return false;
        }
        return discovered == scanfinished.discovered;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so with sourceId hash h, scopeCount 2 and
        // discovered 5 the result is (h*31 + 2)*31 + 5.
        return Integer.hashCode(discovered) + (sourceId.hashCode() * 31 + Integer.hashCode(scopeCount)) * 31;
    }

    @Override
    public String toString() {
        // Prints as Finished(...), without the class name.
        StringBuilder stringbuilder = new StringBuilder("Finished(sourceId=");
        stringbuilder.append(sourceId);
        stringbuilder.append(", scopeCount=");
        stringbuilder.append(scopeCount);
        stringbuilder.append(", discovered=");
        return stringbuilder.append(discovered).append(")").toString();
    }
}
