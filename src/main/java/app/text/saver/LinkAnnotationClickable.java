/*
 * Describes a link annotation made of a tag and an optional BatchNotifier of styles, with no
 * interaction listener. Two instances are equal when the tags are equal and the styles are equal
 * or both null. Hashing follows the same two fields, and toString shows only the tag.
 */
package app.text.saver;

import kotlin.jvm.internal.Intrinsics;

public final class LinkAnnotationClickable extends LinkAnnotation {
    public final String tag;
    public final BatchNotifier styles;

    public LinkAnnotationClickable(String str, BatchNotifier batchNotifier) {
        this.tag = str;
        this.styles = batchNotifier;
    }

    @Override
    public final LinkInteractionListener getLinkInteractionListener() {
        // There is never a listener; any handling has to go through the tag.
        return null;
    }

    @Override
    public final BatchNotifier getStyles() {
        return this.styles;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkAnnotationClickable)) {
            return false;
        }
        LinkAnnotationClickable linkAnnotationClickable = (LinkAnnotationClickable) obj;
        // The tag must be non-null: equals and hashCode call methods on it directly, while styles
        // may be null.
        if (!this.tag.equals(linkAnnotationClickable.tag)) {
            return false;
        }
        return Intrinsics.areEqual(this.styles, linkAnnotationClickable.styles);
    }

    @Override
    public final int hashCode() {
        // Example: tag hash 1 with null styles gives (31 + 0) * 31 = 961. The trailing multiply by
        // 31 applies even when styles is null.
        int hashCode = this.tag.hashCode() * 31;
        BatchNotifier batchNotifier = this.styles;
        return (hashCode + (batchNotifier != null ? batchNotifier.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        // Styles are left out, so two unequal instances with the same tag print the same text.
        return new StringBuilder("LinkAnnotation.Clickable(tag=").append(this.tag).append(')').toString();
    }
}
