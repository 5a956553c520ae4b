/*
 * An update payload in which all nine properties, the three flags included, may be absent or null,
 * so an empty input is valid. The decoding constructor receives a bitmask from the payload
 * serializer and sets every property whose bit is clear to null. The plain constructor stores its
 * arguments as given. The update response serializer also nests this payload as its data element.
 * equals, hashCode and toString cover all nine properties in order.
 */
package app.update;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class GarretecUpdatePayload {

    /**
     * Gives access to the payload serializer through serializer().
     */
    @NotNull
    public static final GarretecUpdatePayloadCompanion Companion = new GarretecUpdatePayloadCompanion();

    /**
     * A boxed Boolean, so that a missing or null flag stays distinct from false.
     */
    public final Boolean hasUpdate;

    public final Boolean forced;

    public final Boolean allowSkip;

    public final String versionName;

    public final Integer versionCode;

    public final String updateDescription;

    /**
     * Called downloadUrl here, where AppUpdateInfo has installUrl; the serial names differ in the
     * same way.
     */
    public final String downloadUrl;

    public final Long fileSize;

    public final String sha256;

    /**
     * Decoding constructor. Bit i of seen marks element i as read, with values 1 through 256 for
     * indices 0 through 8. These values must match the bits set in
     * GarretecUpdatePayloadSerializer.deserialize.
     */
    public GarretecUpdatePayload(int seen, Boolean hasUpdate, Boolean forced, Boolean allowSkip, String versionName, Integer versionCode, String updateDescription, String downloadUrl, Long fileSize, String sha256) {
        // Every property is optional; absent ones default to null.
        if ((seen & 1) == 0) {
            // A clear bit discards the argument. A caller that passes seen = 0 gets all nulls,
            // whatever the other arguments hold.
            this.hasUpdate = null;
        } else {
            this.hasUpdate = hasUpdate;
        }
        if ((seen & 2) == 0) {
            this.forced = null;
        } else {
            this.forced = forced;
        }
        if ((seen & 4) == 0) {
            this.allowSkip = null;
        } else {
            this.allowSkip = allowSkip;
        }
        if ((seen & 8) == 0) {
            this.versionName = null;
        } else {
            this.versionName = versionName;
        }
        if ((seen & 16) == 0) {
            this.versionCode = null;
        } else {
            this.versionCode = versionCode;
        }
        if ((seen & 32) == 0) {
            this.updateDescription = null;
        } else {
            this.updateDescription = updateDescription;
        }
        if ((seen & 64) == 0) {
            this.downloadUrl = null;
        } else {
            this.downloadUrl = downloadUrl;
        }
        // Example: seen = 0x0B keeps hasUpdate, forced and versionName, and the other six
        // properties become null.
        if ((seen & 128) == 0) {
            this.fileSize = null;
        } else {
            this.fileSize = fileSize;
        }
        if ((seen & 256) == 0) {
            this.sha256 = null;
        } else {
            this.sha256 = sha256;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once. Otherwise all nine properties must match
        // through Intrinsics.areEqual, where null equals only null.
        if (this != other) {
            if (!(other instanceof GarretecUpdatePayload)) {
                return false;
            }
            GarretecUpdatePayload garretecUpdatePayload = (GarretecUpdatePayload) other;
            if (!Intrinsics.areEqual(this.hasUpdate, garretecUpdatePayload.hasUpdate)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.forced, garretecUpdatePayload.forced)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.allowSkip, garretecUpdatePayload.allowSkip)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.versionName, garretecUpdatePayload.versionName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.versionCode, garretecUpdatePayload.versionCode)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.updateDescription, garretecUpdatePayload.updateDescription)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.downloadUrl, garretecUpdatePayload.downloadUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.fileSize, garretecUpdatePayload.fileSize)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sha256, garretecUpdatePayload.sha256)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This is the contribution of a null sha256 in the last step. Other null properties add 0
        // inline.
        int nullHash = 0;
        Boolean hasUpdate = this.hasUpdate;
        // The flags are boxed, so a null flag adds 0 instead of Boolean.hashCode(false), which is
        // 1237. This keeps null and false apart in the hash.
        int afterHasUpdate = (hasUpdate == null ? 0 : hasUpdate.hashCode()) * 31;
        Boolean forced = this.forced;
        int afterForced = (afterHasUpdate + (forced == null ? 0 : forced.hashCode())) * 31;
        Boolean allowSkip = this.allowSkip;
        int afterAllowSkip = (afterForced + (allowSkip == null ? 0 : allowSkip.hashCode())) * 31;
        String versionName = this.versionName;
        int afterVersionName = (afterAllowSkip + (versionName == null ? 0 : versionName.hashCode())) * 31;
        Integer versionCode = this.versionCode;
        int afterVersionCode = (afterVersionName + (versionCode == null ? 0 : versionCode.hashCode())) * 31;
        String updateDescription = this.updateDescription;
        int afterDescription = (afterVersionCode + (updateDescription == null ? 0 : updateDescription.hashCode())) * 31;
        String downloadUrl = this.downloadUrl;
        int afterDownloadUrl = (afterDescription + (downloadUrl == null ? 0 : downloadUrl.hashCode())) * 31;
        Long fileSize = this.fileSize;
        int afterFileSize = (afterDownloadUrl + (fileSize == null ? 0 : fileSize.hashCode())) * 31;
        String sha256 = this.sha256;
        // Example: when every property is null, each step yields 0, so the hash is 0.
        return afterFileSize + (sha256 != null ? sha256.hashCode() : nullHash);
    }

    @Override
    public final String toString() {
        // Each property prints as name=value, with null shown as null.
        StringBuilder sb = new StringBuilder("GarretecUpdatePayload(hasUpdate=");
        sb.append(this.hasUpdate);
        sb.append(", forced=");
        sb.append(this.forced);
        sb.append(", allowSkip=");
        sb.append(this.allowSkip);
        sb.append(", versionName=");
        sb.append(this.versionName);
        sb.append(", versionCode=");
        sb.append(this.versionCode);
        sb.append(", updateDescription=");
        sb.append(this.updateDescription);
        sb.append(", downloadUrl=");
        sb.append(this.downloadUrl);
        sb.append(", fileSize=");
        sb.append(this.fileSize);
        sb.append(", sha256=");
        return sb.append(this.sha256).append(")").toString();
    }

    /**
     * Plain constructor for direct use. It stores every argument unchanged and takes no bitmask.
     */
    public GarretecUpdatePayload(Boolean hasUpdate, Boolean forced, Boolean allowSkip, String versionName, Integer versionCode, String updateDescription, String downloadUrl, Long fileSize, String sha256) {
        this.hasUpdate = hasUpdate;
        this.forced = forced;
        this.allowSkip = allowSkip;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.updateDescription = updateDescription;
        this.downloadUrl = downloadUrl;
        this.fileSize = fileSize;
        this.sha256 = sha256;
    }
}
