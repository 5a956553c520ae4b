/*
 * Value type that pairs a Jellyfin BaseItemDto with a backdrop bitmap and an optional logo bitmap.
 * Two instances are equal when all three fields are equal, and the hash is built from the same
 * fields.
 */
package app.showcase;

import android.graphics.Bitmap;

import org.jellyfin.sdk.model.api.BaseItemDto;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryShowcase implements library.showcase.ShowcaseEntry {

    public final BaseItemDto item;
    public final Bitmap backdrop;
    public final Bitmap logo;

    public LibraryShowcase(BaseItemDto item, Bitmap backdrop, Bitmap logo) {
        this.item = item;
        this.backdrop = backdrop;
        this.logo = logo;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LibraryShowcase)) {
            return false;
        }
        LibraryShowcase libraryShowcase = (LibraryShowcase) other;
        if (!Intrinsics.areEqual(this.item, libraryShowcase.item)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backdrop, libraryShowcase.backdrop)) {
            return false;
        }
        return Intrinsics.areEqual(this.logo, libraryShowcase.logo);
    }

    public final int hashCode() {
        // Item and backdrop are folded with multiplier 31, and then the logo is added.
        int hashCode = (this.backdrop.hashCode() + (this.item.hashCode() * 31)) * 31;
        Bitmap bitmap = this.logo;
        // A null logo adds 0, matching equals, which treats two null logos as equal.
        return hashCode + (bitmap == null ? 0 : bitmap.hashCode());
    }

    public final String toString() {
        return "LibraryShowcase(item=" + this.item + ", backdrop=" + this.backdrop + ", logo=" + this.logo + ")";
    }
}
