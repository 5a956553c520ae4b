/*
 * A ParseOutcome carrying one kind string. Two instances are equal exactly when their kind strings
 * are equal, and hashCode and toString, which prints "Anomaly(kind=...)", are built from that
 * string alone.
 */
package com.garretec.tv.data.scraper.ai;

import kotlin.jvm.internal.Intrinsics;

public final class AnomalyResult implements ParseOutcome {
    public final String kind;

    public AnomalyResult(String str) {
        this.kind = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnomalyResult)) {
            return false;
        }
        return Intrinsics.areEqual(this.kind, ((AnomalyResult) obj).kind);
    }

    public final int hashCode() {
        return this.kind.hashCode();
    }

    public final String toString() {
        return "Anomaly(kind=" + this.kind + ")";
    }
}
