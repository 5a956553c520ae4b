/*
 * Holds the fields of an update-check response as nullable boxed values, so any absent field reads
 * as null rather than a primitive default. The bitmask constructor keeps only the arguments whose
 * presence bit is set. The companion supplies the kotlinx serializer, and equals, hashCode and
 * toString all cover the same ten fields.
 */
package app.update;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Marks the class for the kotlinx serialization plugin; its serializer is reached through the
 * static Companion below.
 */
@Serializable
public final class UpdateResponse {
    /**
     * Static access point for serializer(), returning the response's KSerializer.
     */
    @NotNull
    public static final UpdateResponseCompanion Companion = new UpdateResponseCompanion();
    /**
     * The fields are not declared in constructor order, but the seen0 bits follow the constructor
     * order, not this one.
     */
    public final Boolean allowSkip;
    public final Integer versionCode;
    /**
     * Holds the nested payload, present only when seen0 bit 512 is set.
     */
    public final GarretecUpdatePayload data;
    public final String downloadUrl;
    public final Boolean forced;
    public final Boolean hasUpdate;
    public final Long fileSize;
    public final String sha256;
    public final String updateDescription;
    public final String versionName;

    // Each bit of seen0 marks a field that was present in the decoded input.
    public UpdateResponse(int seen0, Boolean hasUpdate, Boolean forced, Boolean allowSkip, String versionName, Integer versionCode, String updateDescription, String downloadUrl, Long fileSize, String sha256, GarretecUpdatePayload data) {
        // Bits follow argument order: 1 hasUpdate, 2 forced, 4 allowSkip, 8 versionName, 16
        // versionCode, 32 updateDescription, 64 downloadUrl, 128 fileSize, 256 sha256, 512 data.
        // With seen0 of 3, only hasUpdate and forced keep their arguments, and the other eight
        // become null even if non-null values were passed.
        if ((seen0 & 1) == 0) {
            this.hasUpdate = null;
        } else {
            this.hasUpdate = hasUpdate;
        }
        if ((seen0 & 2) == 0) {
            this.forced = null;
        } else {
            this.forced = forced;
        }
        if ((seen0 & 4) == 0) {
            this.allowSkip = null;
        } else {
            this.allowSkip = allowSkip;
        }
        if ((seen0 & 8) == 0) {
            this.versionName = null;
        } else {
            this.versionName = versionName;
        }
        if ((seen0 & 16) == 0) {
            this.versionCode = null;
        } else {
            this.versionCode = versionCode;
        }
        if ((seen0 & 32) == 0) {
            this.updateDescription = null;
        } else {
            this.updateDescription = updateDescription;
        }
        if ((seen0 & 64) == 0) {
            this.downloadUrl = null;
        } else {
            this.downloadUrl = downloadUrl;
        }
        if ((seen0 & 128) == 0) {
            this.fileSize = null;
        } else {
            this.fileSize = fileSize;
        }
        if ((seen0 & 256) == 0) {
            this.sha256 = null;
        } else {
            this.sha256 = sha256;
        }
        if ((seen0 & 512) == 0) {
            this.data = null;
        } else {
            this.data = data;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two responses are equal only when all ten fields match under Intrinsics.areEqual. A null field matches
        // only a null field.
        if (!((obj instanceof UpdateResponse) && Intrinsics.areEqual(this.hasUpdate, ((UpdateResponse) obj).hasUpdate) && Intrinsics.areEqual(this.forced, ((UpdateResponse) obj).forced) && Intrinsics.areEqual(this.allowSkip, ((UpdateResponse) obj).allowSkip) && Intrinsics.areEqual(this.versionName, ((UpdateResponse) obj).versionName) && Intrinsics.areEqual(this.versionCode, ((UpdateResponse) obj).versionCode) && Intrinsics.areEqual(this.updateDescription, ((UpdateResponse) obj).updateDescription) && Intrinsics.areEqual(this.downloadUrl, ((UpdateResponse) obj).downloadUrl) && Intrinsics.areEqual(this.fileSize, ((UpdateResponse) obj).fileSize) && Intrinsics.areEqual(this.sha256, ((UpdateResponse) obj).sha256) && Intrinsics.areEqual(this.data, ((UpdateResponse) obj).data))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order with a factor of 31, each null adding 0, so a
        // response whose fields are all null hashes to 0; two equal responses always give the same
        // value.
        Boolean hasUpdate = this.hasUpdate;
        int result = (hasUpdate == null ? 0 : hasUpdate.hashCode()) * 31;
        Boolean forced = this.forced;
        result = (result + (forced == null ? 0 : forced.hashCode())) * 31;
        Boolean allowSkip = this.allowSkip;
        result = (result + (allowSkip == null ? 0 : allowSkip.hashCode())) * 31;
        String versionName = this.versionName;
        result = (result + (versionName == null ? 0 : versionName.hashCode())) * 31;
        Integer versionCode = this.versionCode;
        result = (result + (versionCode == null ? 0 : versionCode.hashCode())) * 31;
        String updateDescription = this.updateDescription;
        result = (result + (updateDescription == null ? 0 : updateDescription.hashCode())) * 31;
        String downloadUrl = this.downloadUrl;
        result = (result + (downloadUrl == null ? 0 : downloadUrl.hashCode())) * 31;
        Long fileSize = this.fileSize;
        result = (result + (fileSize == null ? 0 : fileSize.hashCode())) * 31;
        String sha256 = this.sha256;
        result = (result + (sha256 == null ? 0 : sha256.hashCode())) * 31;
        GarretecUpdatePayload data = this.data;
        return result + (data != null ? data.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints all ten fields in constructor order, showing absent ones as null.
        return "GarretecUpdateResponse(hasUpdate=" + this.hasUpdate + ", forced=" + this.forced + ", allowSkip=" + this.allowSkip + ", versionName=" + this.versionName + ", versionCode=" + this.versionCode + ", updateDescription=" + this.updateDescription + ", downloadUrl=" + this.downloadUrl + ", fileSize=" + this.fileSize + ", sha256=" + this.sha256 + ", data=" + this.data + ")";
    }
}
