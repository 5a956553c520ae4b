/*
 * Immutable result that pairs an ImageSize with a sampled flag and its DataSource, with value
 * equality over all three fields.
 */
package app.factories;

import app.media.image.ImageSize;
import app.media.source.DataSource;
import input.BoolHashHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ImageFetchResult implements FetchResult {
    public final ImageSize image;
    public final boolean isSampled;
    public final DataSource dataSource;

    public ImageFetchResult(ImageSize imageSize, boolean z, DataSource dataSource) {
        this.image = imageSize;
        this.isSampled = z;
        this.dataSource = dataSource;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageFetchResult)) {
            return false;
        }
        ImageFetchResult imageFetchResult = (ImageFetchResult) other;
        if (!Intrinsics.areEqual(this.image, imageFetchResult.image)) {
            return false;
        }
        if (this.isSampled != imageFetchResult.isSampled) {
            return false;
        }
        // DataSource is matched by reference rather than equals, so two results are equal only
        // when they share one DataSource instance.
        return this.dataSource == imageFetchResult.dataSource;
    }

    public final int hashCode() {
        // This throws NullPointerException if image or dataSource is null, although equals accepts
        // a null image. Equal results share one dataSource and so hash alike.
        return this.dataSource.hashCode() + BoolHashHelper.hash(this.image.hashCode() * 31, 31, this.isSampled);
    }

    public final String toString() {
        return "ImageFetchResult(image=" + this.image + ", isSampled=" + this.isSampled + ", dataSource=" + this.dataSource + ")";
    }
}
