/*
 * Carries new last-scanned and remote-last-modified times for one local path and source. Both
 * constructors apply the same rules: the path and source id must not be blank and the timestamps
 * must not be negative, otherwise an IllegalArgumentException is thrown. The five-argument
 * constructor is the deserializer's path and first checks a bitmask showing that all four fields
 * were read. Equality, hash and text cover all four fields, and the companion exposes the
 * serializer.
 */
package app.smb;

import annotations.LocalizedName;

import annotations3.ClassMarkerBinary;


import kotlin.text.StringsKt;

import runtime.DataMarker;
import kotlin.jvm.internal.Intrinsics;

import serialization.Serializable;

import serializers.PluginHelpers;


/**
 * New `lastScanned` and `remoteLastModified` timestamps for a local path.
 */
@Serializable
@ClassMarkerBinary
@DataMarker
public final class TimestampUpdate {
    @LocalizedName
    public static final TimestampUpdateCompanion Companion = new TimestampUpdateCompanion();

    public final String localPath;
    public final String sourceId;
    public final long lastScanned;
    public final long remoteLastModified;
    /**
     * Bits 1, 2, 4 and 8 stand for localPath, sourceId, lastScanned and remoteLastModified, as
     * TimestampUpdateSerializer sets them. With i = 7 the remote time is missing: 7 & 15 is 7, not
     * 15, so the missing-field error is raised.
     */
    public TimestampUpdate(int i, long j, long j2, String str, String str2) {
        // All four fields are required.
        if (15 != (i & 15)) {
            PluginHelpers.throwMissingFieldException(i, 15, TimestampUpdateSerializer.INSTANCE.getDescriptor());
            // Runs only if the helper returns; throwing null then raises a NullPointerException,
            // so no partly filled object is built.
            throw null;
        }
        this.localPath = str;
        this.sourceId = str2;
        this.lastScanned = j;
        this.remoteLastModified = j2;
        // The fields are assigned before the checks, but any failing check throws from the
        // constructor, so no instance is returned. Blank means empty or whitespace only, such as "
        // ".
        if (StringsKt.isBlank(str)) {
            throw new IllegalArgumentException("Local path cannot be blank");
        }
        if (StringsKt.isBlank(str2)) {
            throw new IllegalArgumentException("Source ID cannot be blank");
        }
        // Zero is allowed; only values below zero, such as -1, are rejected.
        if (j < 0) {
            throw new IllegalArgumentException("Last scanned timestamp cannot be negative");
        }
        if (j2 < 0) {
            throw new IllegalArgumentException("Remote last modified timestamp cannot be negative");
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimestampUpdate)) {
            return false;
        }
        return Intrinsics.areEqual(localPath, ((TimestampUpdate) obj).localPath) && Intrinsics.areEqual(sourceId, ((TimestampUpdate) obj).sourceId) && lastScanned == ((TimestampUpdate) obj).lastScanned && remoteLastModified == ((TimestampUpdate) obj).remoteLastModified;
    }

    public int hashCode() {
        // Equals ((localPath*31 + sourceId)*31 + hash(lastScanned))*31 + hash(remoteLastModified),
        // over the same fields that equals compares.
        return Long.hashCode(remoteLastModified) + ((localPath.hashCode() * 31 + sourceId.hashCode()) * 31 + Long.hashCode(lastScanned)) * 31;
    }

    public String toString() {
        return new StringBuilder("TimestampUpdate(localPath=").append(localPath).append(", sourceId=").append(sourceId).append(", lastScanned=").toString() + lastScanned + ", remoteLastModified=" + remoteLastModified + ")";
    }

    /**
     * Direct constructor: the timestamps come first, then path and source id. A null string fails
     * at the Intrinsics checks before the blank checks run.
     */
    public TimestampUpdate(long j, long j2, String localPath, String sourceId) {
        Intrinsics.checkNotNullParameter(localPath, "localPath");
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        this.localPath = localPath;
        this.sourceId = sourceId;
        this.lastScanned = j;
        this.remoteLastModified = j2;
        if (StringsKt.isBlank(localPath)) {
            throw new IllegalArgumentException("Local path cannot be blank");
        }
        if (StringsKt.isBlank(sourceId)) {
            throw new IllegalArgumentException("Source ID cannot be blank");
        }
        if (j < 0) {
            throw new IllegalArgumentException("Last scanned timestamp cannot be negative");
        }
        if (j2 < 0) {
            throw new IllegalArgumentException("Remote last modified timestamp cannot be negative");
        }
    }
}
