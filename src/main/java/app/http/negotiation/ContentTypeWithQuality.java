/*
 * Immutable value that pairs a content type with a quality weight in [0, 1], with equality,
 * hashing and a string form based on both values.
 */
package app.http.negotiation;

import app.http.core.ChannelInfo;
import kotlin.jvm.internal.Intrinsics;

public final class ContentTypeWithQuality {
    public final ChannelInfo contentType;
    public final double quality;

    public ContentTypeWithQuality(ChannelInfo channelInfo, double d) {
        Intrinsics.checkNotNullParameter(channelInfo, "contentType");
        this.contentType = channelInfo;
        this.quality = d;
        // The negated comparisons also reject NaN, because every comparison with NaN is false; 1.5
        // or -0.1 throws, while 0.0 and 1.0 pass.
        if (!(0.0d <= d) || !(d <= 1.0d)) {
            throw new IllegalArgumentException(("Quality should be in range [0, 1]: " + d).toString());
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentTypeWithQuality)) {
            return false;
        }
        ContentTypeWithQuality contentTypeWithQuality = (ContentTypeWithQuality) obj;
        // Double.compare treats 0.0 and -0.0 as different, which matches Double.hashCode below.
        return Intrinsics.areEqual(this.contentType, contentTypeWithQuality.contentType) && Double.compare(this.quality, contentTypeWithQuality.quality) == 0;
    }

    public final int hashCode() {
        // For example, a content type hash of 2 and a quality hash of 5 give 2 * 31 + 5 = 67.
        return Double.hashCode(this.quality) + (this.contentType.hashCode() * 31);
    }

    public final String toString() {
        return "ContentTypeWithQuality(contentType=" + this.contentType + ", quality=" + this.quality + ")";
    }
}
