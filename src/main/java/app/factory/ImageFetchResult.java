/*
 * Immutable fetch result holding an o7.l_2 image, a sampled flag and an h_2 data source, with
 * equals, hashCode and toString over all three.
 */
package app.factory;

import kotlin.jvm.internal.Intrinsics;
import s7.h_2;

public final class ImageFetchResult implements FetchResult {
    public final o7.l_2 image;
    public final boolean isSampled;
    public final h_2 dataSource;

    public ImageFetchResult(o7.l_2 image, boolean isSampled, h_2 dataSource) {
        this.image = image;
        this.isSampled = isSampled;
        this.dataSource = dataSource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageFetchResult)) {
            return false;
        }
        ImageFetchResult other = (ImageFetchResult) obj;
        if (!Intrinsics.areEqual(image, other.image)) {
            return false;
        }
        if (isSampled != other.isSampled) {
            return false;
        }
        // The data source is compared by reference, so two distinct h_2 objects never count as
        // equal, even if their own equals would say so.
        return dataSource == other.dataSource;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null image and data source. The hash is (image*31 + flag)*31 + source
        // hash, and int overflow wraps silently.
        int hash = (image.hashCode() * 31 + Boolean.hashCode(isSampled)) * 31;
        return dataSource.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "ImageFetchResult(image=" + image + ", isSampled=" + isSampled + ", dataSource=" + dataSource + ")";
    }
}
