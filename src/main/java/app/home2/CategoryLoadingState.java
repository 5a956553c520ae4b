/*
 * Immutable value marking a category whose items are still loading, keyed by category id, source
 * id and the category. Its equality and hash cover exactly those three fields.
 */
package app.home2;

import app.emby.library.EmbyCategory;

import java.util.Objects;

public final class CategoryLoadingState extends CategoryLoadState {
    public final EmbyCategory category;
    public final String categoryId;
    public final String sourceId;

    public CategoryLoadingState(String categoryId, String sourceId, EmbyCategory category) {
        super();
        this.categoryId = categoryId;
        this.sourceId = sourceId;
        this.category = category;
    }

    @Override
    public final EmbyCategory getCategory() {
        return category;
    }

    @Override
    public final String getCategoryId() {
        return categoryId;
    }

    @Override
    public final String getSourceId() {
        return sourceId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CategoryLoadingState)) return false;
        CategoryLoadingState that = (CategoryLoadingState) other;
        // All three fields are compared null-tolerantly, and only another CategoryLoadingState can
        // match.
        return Objects.equals(this.categoryId, that.categoryId)
                && Objects.equals(this.sourceId, that.sourceId)
                && Objects.equals(this.category, that.category);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on each field directly, so all three must be non-null for hashing to
        // succeed.
        int result = this.categoryId.hashCode();
        result = (result * 31) + this.sourceId.hashCode();
        return (result * 31) + this.category.hashCode();
    }

    @Override
    public final String toString() {
        // Rendered as "Loading(categoryId=…, sourceId=…, category=…)".
        return "Loading(categoryId=" + this.categoryId + ", sourceId=" + this.sourceId + ", category=" + this.category + ")";
    }
}
