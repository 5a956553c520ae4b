/*
 * Immutable record of a scroll position tied to views: anchor view, offset, scroll amount, focused
 * view, a tag and a description. Equality, hashing and the string form cover all six fields.
 */
package app.episodes;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollAnchor {
    public final View anchorView;
    public final int offset;
    public final int scroll;
    public final View focusView;
    public final Object tag;
    public final CharSequence description;

    public ScrollAnchor(View anchorView, int offset, int scroll, View focusView, Object tag, CharSequence description) {
        this.anchorView = anchorView;
        this.offset = offset;
        this.scroll = scroll;
        this.focusView = focusView;
        this.tag = tag;
        this.description = description;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrollAnchor)) {
            return false;
        }
        ScrollAnchor scrollAnchor = (ScrollAnchor) obj;
        // Views and the tag are compared with their own equals, and null equals only null.
        if (Intrinsics.areEqual(this.anchorView, scrollAnchor.anchorView) && this.offset == scrollAnchor.offset && this.scroll == scrollAnchor.scroll && Intrinsics.areEqual(this.focusView, scrollAnchor.focusView) && Intrinsics.areEqual(this.tag, scrollAnchor.tag) && Intrinsics.areEqual(this.description, scrollAnchor.description)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        View view = this.anchorView;
        // Fields are folded in declaration order with multiplier 31 and null counted as 0; an
        // anchor with all nulls and zeros hashes to 0. Overflow wraps silently, as int arithmetic
        // does.
        int hash = ((((view == null ? 0 : view.hashCode()) * 31 + Integer.hashCode(this.offset)) * 31) + Integer.hashCode(this.scroll)) * 31;
        View focus = this.focusView;
        int withFocus = (hash + (focus == null ? 0 : focus.hashCode())) * 31;
        Object tag = this.tag;
        return ((withFocus + (tag == null ? 0 : tag.hashCode())) * 31) + (this.description == null ? 0 : this.description.hashCode());
    }

    @Override
    public final String toString() {
        // The string form is for logs and includes the views' own toString output.
        return "Anchor(view=" + this.anchorView + ", offset=" + this.offset + ", scroll=" + this.scroll + ", focus=" + this.focusView + ", tag=" + this.tag + ", description=" + this.description + ")";
    }
}
