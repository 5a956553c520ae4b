/*
 * Value type that pairs a content type with a quality weight and compares both by value.
 */
package app.negotiation;

import http.ContentType;

import kotlin.jvm.internal.Intrinsics;

public final class ContentTypeQuality {
    public final ContentType contentType;
    public final double quality;

    public ContentTypeQuality(ContentType contentType, double d) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        this.contentType = contentType;
        this.quality = d;
        // The fields are assigned first, but any out-of-range value makes the constructor throw.
        // For example, 1.5 fails the check, and NaN fails both comparisons. An accepted value is
        // between 0 and 1 inclusive.
        if (!(0.0d <= d && d <= 1.0d)) {
            StringBuilder sb = new StringBuilder("Quality should be in range [0, 1]: ");
            sb.append(d);
            throw new IllegalArgumentException(sb.toString().toString());
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentTypeQuality)) {
            return false;
        }
        ContentTypeQuality contentTypeQuality = (ContentTypeQuality) obj;
        // Double.compare treats -0.0 and 0.0 as different values. Both pass the range check, so
        // two entries with the same type and these qualities are not equal.
        return Intrinsics.areEqual(this.contentType, contentTypeQuality.contentType) && Double.compare(this.quality, contentTypeQuality.quality) == 0;
    }

    @Override
    public final int hashCode() {
        // The formula is 31 times the content type hash plus the quality hash. It uses the same
        // two fields as equals, so equal instances get equal hashes.
        return Double.hashCode(this.quality) + (this.contentType.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ContentTypeWithQuality(contentType=" + this.contentType + ", quality=" + this.quality + ")";
    }
}
