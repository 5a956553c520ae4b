/*
 * Immutable descriptor for one cloud drive type: its SourceType, a label resource id, an icon
 * asset name, a route name and a membership feature type. The registry reads type and routeName
 * from it to index providers and to reject duplicates.
 */
package app.cloud.resolver;

import kotlin.jvm.internal.Intrinsics;

public final class CloudDriveDescriptor {
    public final String iconAsset;
    public final int labelRes;
    public final String membershipFeatureType;
    public final String routeName;
    public final SourceType type;

    /**
     * Only type is null-checked here. equals and hashCode call methods on iconAsset, routeName and
     * membershipFeatureType directly, so those three must be non-null for them to work.
     */
    public CloudDriveDescriptor(SourceType sourceType, int i, String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(sourceType, "type");
        this.type = sourceType;
        this.labelRes = i;
        this.iconAsset = str;
        this.routeName = str2;
        this.membershipFeatureType = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloudDriveDescriptor)) {
            return false;
        }
        CloudDriveDescriptor cloudDriveDescriptor = (CloudDriveDescriptor) obj;
        // type is compared by reference, labelRes as an int, and the three strings with
        // String.equals.
        return this.type == cloudDriveDescriptor.type && this.labelRes == cloudDriveDescriptor.labelRes && this.iconAsset.equals(cloudDriveDescriptor.iconAsset) && this.routeName.equals(cloudDriveDescriptor.routeName) && this.membershipFeatureType.equals(cloudDriveDescriptor.membershipFeatureType);
    }

    @Override
    public final int hashCode() {
        // the icon resource id is always 0
        return this.membershipFeatureType.hashCode() + ((((this.type.hashCode() * 31 + this.labelRes) * 31 + this.iconAsset.hashCode()) * 31 + 0) * 31 + this.routeName.hashCode()) * 31;
    }

    /**
     * iconResId=0 in the output is fixed text and is not read from a field.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CloudDriveDescriptor(type=");
        sb.append(this.type);
        sb.append(", labelRes=");
        sb.append(this.labelRes);
        sb.append(", iconAsset=");
        sb.append(this.iconAsset).append(", iconResId=0, routeName=").append(this.routeName).append(", membershipFeatureType=");
        return sb.append(this.membershipFeatureType).append(")").toString();
    }
}
