package app.home2;

import java.util.Objects;

/**
 * Immutable value for one library row entry: source id, category id, title and an optional image
 * URL. Equality covers all four fields, and hashing folds them in the same order with a multiplier
 * of 31.
 */
public final class LibraryRowItem {
    public final String sourceId;
    public final String categoryId;
    public final String title;
    public final String imageUrl;

    public LibraryRowItem(String sourceId, String categoryId, String title, String imageUrl) {
        this.sourceId = sourceId;
        this.categoryId = categoryId;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LibraryRowItem)) {
            return false;
        }
        LibraryRowItem that = (LibraryRowItem) obj;
        // The fields are checked in declaration order, and the method returns false at the first
        // mismatch.
        if (!Objects.equals(this.sourceId, that.sourceId)) {
            return false;
        }
        if (!Objects.equals(this.categoryId, that.categoryId)) {
            return false;
        }
        if (!Objects.equals(this.title, that.title)) {
            return false;
        }
        return Objects.equals(this.imageUrl, that.imageUrl);
    }

    @Override
    public final int hashCode() {
        // sourceId, categoryId and title are dereferenced directly and must be non-null; imageUrl
        // may be null.
        int result = this.sourceId.hashCode();
        result = (result * 31) + this.categoryId.hashCode();
        // The extra multiply by 31 shifts the partial hash before imageUrl's share is added,
        // giving ((s*31+c)*31+t)*31 + u, with u = 0 when imageUrl is null.
        result = ((result * 31) + this.title.hashCode()) * 31;
        String imageUrl = this.imageUrl;
        return result + (imageUrl == null ? 0 : imageUrl.hashCode());
    }

    @Override
    public final String toString() {
        // The text starts with the prefix "EmbyLibraryRowItem(", as in
        // "EmbyLibraryRowItem(sourceId=a, categoryId=b, title=c, imageUrl=null)".
        StringBuilder builder = new StringBuilder("EmbyLibraryRowItem(sourceId=");
        builder.append(this.sourceId);
        builder.append(", categoryId=");
        builder.append(this.categoryId);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", imageUrl=");
        builder.append(this.imageUrl);
        builder.append(")");
        return builder.toString();
    }
}
