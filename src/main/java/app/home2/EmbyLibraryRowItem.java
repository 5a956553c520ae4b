/*
 * Immutable value holding one library row entry: a source id, a category id, a title and an
 * optional image address. The first three are checked for null when the object is built, while
 * imageUrl may be null. equals, hashCode and toString cover all four fields, so two entries with
 * the same values compare equal and hash alike.
 */
package app.home2;

import kotlin.jvm.internal.Intrinsics;

public final class EmbyLibraryRowItem {
    public final String sourceId;
    public final String categoryId;
    public final String title;
    public final String imageUrl;

    /**
     * A null sourceId, categoryId or title throws through Intrinsics before any field is set; a
     * null imageUrl is stored as given.
     */
    public EmbyLibraryRowItem(String str, String str2, String str3, String str4) {
        Intrinsics.checkNotNullParameter(str, "sourceId");
        Intrinsics.checkNotNullParameter(str2, "categoryId");
        Intrinsics.checkNotNullParameter(str3, "title");
        this.sourceId = str;
        this.categoryId = str2;
        this.title = str3;
        this.imageUrl = str4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmbyLibraryRowItem)) {
            return false;
        }
        EmbyLibraryRowItem embyLibraryRowItem = (EmbyLibraryRowItem) obj;
        if (!Intrinsics.areEqual(this.sourceId, embyLibraryRowItem.sourceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryId, embyLibraryRowItem.categoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, embyLibraryRowItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, embyLibraryRowItem.imageUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold over the four fields in declaration order; a null imageUrl
        // adds 0, and it is the one field the constructor lets be null.
        int hash = ((((31 * this.sourceId.hashCode()) + this.categoryId.hashCode()) * 31) + this.title.hashCode()) * 31;
        String str = this.imageUrl;
        return hash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder start = new StringBuilder("EmbyLibraryRowItem(sourceId=").append(this.sourceId).append(", categoryId=").append(this.categoryId).append(", title=");
        return start.append(this.title).append(", imageUrl=").append(this.imageUrl).append(")").toString();
    }
}
