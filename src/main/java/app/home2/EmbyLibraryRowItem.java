package app.home2;

import input.BoolHashHelper;
import runtime.Checks;
import runtime.HashCombiner;
import strings.StringBuilders;

/**
 * One tile in a library row. Equality and hash cover all four fields.
 */
public final class EmbyLibraryRowItem {
    public final String sourceId;
    public final String categoryId;
    public final String title;
    public final String imageUrl;

    /**
     * sourceId, categoryId and title are checked for null. imageUrl is optional.
     */
    public EmbyLibraryRowItem(String str, String str2, String str3, String str4) {
        Checks.checkNotNullParameter("sourceId", str);
        Checks.checkNotNullParameter("categoryId", str2);
        Checks.checkNotNullParameter("title", str3);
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
        if (!Checks.areEqual(this.sourceId, embyLibraryRowItem.sourceId)) {
            return false;
        }
        if (!Checks.areEqual(this.categoryId, embyLibraryRowItem.categoryId)) {
            return false;
        }
        if (!Checks.areEqual(this.title, embyLibraryRowItem.title)) {
            return false;
        }
        if (!Checks.areEqual(this.imageUrl, embyLibraryRowItem.imageUrl)) {
            return false;
        }
        return true;
    }

    /**
     * imageUrl is the only field that may be null, and it contributes 0 to the hash when absent.
     */
    @Override
    public final int hashCode() {
        int hash = HashCombiner.combine(HashCombiner.combine(31 * this.sourceId.hashCode(), this.categoryId, 31), this.title, 31);
        String str = this.imageUrl;
        return hash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder start = StringBuilders.start("EmbyLibraryRowItem(sourceId=", this.sourceId, ", categoryId=", this.categoryId, ", title=");
        return BoolHashHelper.closeWith(start, this.title, ", imageUrl=", this.imageUrl, ")");
    }
}
