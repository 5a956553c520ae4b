/*
 * Immutable value for a category whose load failed, holding the category, its category and source
 * ids and a message. It is one of three CategoryLoadState variants, and callers read the ids
 * through the base-class getters.
 */
package app.home2;

import app.emby.library.EmbyCategory;

import java.util.Objects;

public final class CategoryErrorState extends CategoryLoadState {
    public final EmbyCategory category;
    public final String categoryId;
    public final String message;
    public final String sourceId;

    public CategoryErrorState(String categoryId, String sourceId, EmbyCategory category, String message) {
        super();
        this.categoryId = categoryId;
        this.sourceId = sourceId;
        this.category = category;
        this.message = message;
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
        if (!(other instanceof CategoryErrorState)) return false;
        CategoryErrorState that = (CategoryErrorState) other;
        // Matches only another CategoryErrorState with equal fields, so an error and a loading
        // state for the same category are never equal.
        return Objects.equals(this.categoryId, that.categoryId)
                && Objects.equals(this.sourceId, that.sourceId)
                && Objects.equals(this.category, that.category)
                && Objects.equals(this.message, that.message);
    }

    @Override
    public final int hashCode() {
        // categoryId, sourceId and category are dereferenced directly and so must be non-null
        // here; only message may be null, and then it adds 0.
        int result = this.categoryId.hashCode();
        result = (result * 31) + this.sourceId.hashCode();
        result = (result * 31) + this.category.hashCode();
        return (result * 31) + (this.message == null ? 0 : this.message.hashCode());
    }

    @Override
    public final String toString() {
        // Rendered as "Error(categoryId=…, sourceId=…, category=…, message=…)".
        return "Error(categoryId=" + this.categoryId + ", sourceId=" + this.sourceId + ", category=" + this.category + ", message=" + this.message + ")";
    }
}
