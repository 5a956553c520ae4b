/*
 * Value describing a hero backdrop: a required key, an optional address and a focal point.
 * isSameLocation compares only the key and the address, so two specs that differ only in focal
 * point are the same location yet unequal under equals. hashCode mixes the same four fields that
 * equals compares, and a null address contributes 0.
 */
package app.home2;

import kotlin.jvm.internal.Intrinsics;

public final class HomeHeroBackdropSpec {
    public final String key;
    public final String address;
    public final int focalX;
    public final int focalY;

    public HomeHeroBackdropSpec(String key, int focalX, int focalY, String address) {
        // Only the key goes through this call; address may be null, which hashCode allows for.
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.address = address;
        this.focalX = focalX;
        this.focalY = focalY;
    }

    /**
     * A null spec is never the same location.
     */
    public final boolean isSameLocation(HomeHeroBackdropSpec spec) {
        return spec != null && Intrinsics.areEqual(this.key, spec.key) && Intrinsics.areEqual(this.address, spec.address);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeHeroBackdropSpec)) {
            return false;
        }
        HomeHeroBackdropSpec spec = (HomeHeroBackdropSpec) other;
        if (!Intrinsics.areEqual(this.key, spec.key) || !Intrinsics.areEqual(this.address, spec.address) || this.focalX != spec.focalX || this.focalY != spec.focalY) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int keyHash = this.key.hashCode() * 31;
        String str = this.address;
        return Integer.hashCode(this.focalY) + (((keyHash + (str == null ? 0 : str.hashCode())) * 31) + Integer.hashCode(this.focalX)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("HomeHeroBackdropSpec(key=").append(this.key).append(", address=").append(this.address).append(", focalX=");
        builder.append(this.focalX);
        builder.append(", focalY=");
        builder.append(this.focalY);
        builder.append(")");
        return builder.toString();
    }
}
