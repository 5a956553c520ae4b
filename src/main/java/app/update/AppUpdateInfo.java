/*
 * An immutable update description made of three required flags, required version and install
 * details, and an optional size and hash. It has two constructors. The plain one assigns whatever
 * it is given. The decoding one is called by AppUpdateInfoSerializer with a bitmask of the
 * properties that were read, and it throws when any of the first seven is missing. equals,
 * hashCode and toString cover all nine properties in declaration order.
 */
package app.update;

import androidx.annotation.Keep;


import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

@Serializable
@Keep
public final class AppUpdateInfo {

    /**
     * Gives access to the serializer through AppUpdateInfoCompanion.serializer().
     */
    @NotNull
    public static final AppUpdateInfoCompanion Companion = new AppUpdateInfoCompanion();

    public final boolean hasUpdate;

    public final boolean forced;

    public final boolean allowSkip;

    public final String versionName;

    /**
     * This property is required in the input but may still hold null, because the serializer reads
     * it as a nullable element.
     */
    public final Integer versionCode;

    public final String updateDescription;

    public final String installUrl;

    /**
     * Null both when the input omitted the key and when it sent an explicit null; once the object
     * is built, the two cases can't be told apart.
     */
    public final Long fileSize;

    public final String sha256;

    /**
     * Decoding constructor. Bit i of seen is set when element i was read: 1 for hasUpdate up to 64
     * for installUrl, then 128 for fileSize and 256 for sha256. For example, seen = 0x7F leaves
     * both optional fields null, while seen = 0x1FF keeps all nine arguments.
     */
    public AppUpdateInfo(int seen, boolean hasUpdate, boolean forced, boolean allowSkip, String versionName, Integer versionCode, String updateDescription, String installUrl, Long fileSize, String sha256) {
        // The first seven properties are required; fileSize and sha256 are optional.
        if ((seen & 127) != 127) {
            // Reports the required bits that are clear. For example, seen = 0x7B lacks the 4 bit,
            // so allowSkip is named as missing.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 127, AppUpdateInfoSerializer.INSTANCE.getDescriptor());
            // The call above does not return normally. This throw only lets the compiler accept
            // that the final fields stay unassigned on this path.
            throw null;
        }
        this.hasUpdate = hasUpdate;
        this.forced = forced;
        this.allowSkip = allowSkip;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.updateDescription = updateDescription;
        this.installUrl = installUrl;
        // An optional property keeps its argument only when its bit is set. Otherwise it is null,
        // whatever argument was passed.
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
        // The same reference returns true at once. Otherwise every property must match, and
        // Intrinsics.areEqual treats two nulls as equal.
        if (this != other) {
            if (!(other instanceof AppUpdateInfo)) {
                return false;
            }
            AppUpdateInfo appUpdateInfo = (AppUpdateInfo) other;
            if (this.hasUpdate != appUpdateInfo.hasUpdate) {
                return false;
            }
            if (this.forced != appUpdateInfo.forced) {
                return false;
            }
            if (this.allowSkip != appUpdateInfo.allowSkip) {
                return false;
            }
            if (!Intrinsics.areEqual(this.versionName, appUpdateInfo.versionName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.versionCode, appUpdateInfo.versionCode)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.updateDescription, appUpdateInfo.updateDescription)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.installUrl, appUpdateInfo.installUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.fileSize, appUpdateInfo.fileSize)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sha256, appUpdateInfo.sha256)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold over the properties in declaration order, with a null reference
        // adding 0, so equal objects always give equal hashes. For example, with hasUpdate true
        // and forced and allowSkip false, this start value is ((1231*31+1237)*31+1237)*31.
        int flagsHash = (((Boolean.hashCode(this.hasUpdate) * 31 + Boolean.hashCode(this.forced)) * 31) + Boolean.hashCode(this.allowSkip)) * 31;
        String versionName = this.versionName;
        int afterVersionName = (flagsHash + (versionName == null ? 0 : versionName.hashCode())) * 31;
        Integer versionCode = this.versionCode;
        int afterVersionCode = (afterVersionName + (versionCode == null ? 0 : versionCode.hashCode())) * 31;
        String updateDescription = this.updateDescription;
        int afterDescription = (afterVersionCode + (updateDescription == null ? 0 : updateDescription.hashCode())) * 31;
        String installUrl = this.installUrl;
        int afterInstallUrl = (afterDescription + (installUrl == null ? 0 : installUrl.hashCode())) * 31;
        Long fileSize = this.fileSize;
        int afterFileSize = (afterInstallUrl + (fileSize == null ? 0 : fileSize.hashCode())) * 31;
        String sha256 = this.sha256;
        return afterFileSize + (sha256 != null ? sha256.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Each property prints as name=value, and a null prints as null.
        StringBuilder sb = new StringBuilder("AppUpdateInfo(hasUpdate=");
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
        sb.append(", installUrl=");
        sb.append(this.installUrl);
        sb.append(", fileSize=");
        sb.append(this.fileSize);
        sb.append(", sha256=");
        return sb.append(this.sha256).append(")").toString();
    }

    /**
     * Direct constructor. It stores all nine values unchanged and runs no required-field check, so
     * any reference-typed property may be null here.
     */
    public AppUpdateInfo(boolean hasUpdate, boolean forced, boolean allowSkip, String versionName, Integer versionCode, String updateDescription, String installUrl, Long fileSize, String sha256) {
        this.hasUpdate = hasUpdate;
        this.forced = forced;
        this.allowSkip = allowSkip;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.updateDescription = updateDescription;
        this.installUrl = installUrl;
        this.fileSize = fileSize;
        this.sha256 = sha256;
    }
}
