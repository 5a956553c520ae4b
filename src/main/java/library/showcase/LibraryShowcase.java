/*
 * Immutable entry that pairs a Jellyfin library item with its backdrop bitmap and an optional logo
 * bitmap. item and backdrop are checked non-null when it is built, and logo may be null. Equality,
 * hashing and text cover all three fields.
 */
package library.showcase;

import android.graphics.Bitmap;

import org.jellyfin.sdk.model.api.BaseItemDto;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryShowcase implements ShowcaseEntry {
    public final BaseItemDto item;
    public final Bitmap backdrop;
    public final Bitmap logo;

    public LibraryShowcase(BaseItemDto baseItemDto, Bitmap bitmap, Bitmap bitmap2) {
        Intrinsics.checkNotNullParameter(baseItemDto, "item");
        Intrinsics.checkNotNullParameter(bitmap, "backdrop");
        this.item = baseItemDto;
        this.backdrop = bitmap;
        this.logo = bitmap2;
    }

    public boolean equals(Object other) {
        LibraryShowcase libraryShowcase;
        if (this == other) {
            return true;
        }
        if (!(other instanceof LibraryShowcase)) {
            return false;
        }
        libraryShowcase = (LibraryShowcase) other;
        // Compares each field null-safely, so two entries without logos can be equal.
        return Intrinsics.areEqual(this.item, libraryShowcase.item) && Intrinsics.areEqual(this.backdrop, libraryShowcase.backdrop) && Intrinsics.areEqual(this.logo, libraryShowcase.logo);
    }

    public int hashCode() {
        int hashCode;
        int hashCode2 = ((this.item.hashCode() * 31) + this.backdrop.hashCode()) * 31;
        Bitmap bitmap = this.logo;
        // A missing logo adds 0 to the hash.
        if (bitmap == null) {
            hashCode = 0;
        } else {
            hashCode = bitmap.hashCode();
        }
        return hashCode2 + hashCode;
    }

    public String toString() {
        return "LibraryShowcase(item=" + this.item + ", backdrop=" + this.backdrop + ", logo=" + this.logo + ")";
    }
}
