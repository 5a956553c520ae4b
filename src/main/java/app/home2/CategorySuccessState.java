/*
 * Immutable value for a category that loaded, carrying its items list next to the category and its
 * ids. Two success states are equal only when their ids, category and items all match.
 */
package app.home2;

import app.emby.library.EmbyCategory;

import java.util.List;
import java.util.Objects;

public final class CategorySuccessState extends CategoryLoadState {
    public final EmbyCategory category;
    public final String categoryId;
    public final List items;
    public final String sourceId;

    public CategorySuccessState(String categoryId, String sourceId, EmbyCategory category, List items) {
        super();
        this.categoryId = categoryId;
        this.sourceId = sourceId;
        this.category = category;
        // The list reference is stored as given, so later changes the caller makes to that list
        // show through this state and its equality.
        this.items = items;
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
        if (!(other instanceof CategorySuccessState)) return false;
        CategorySuccessState that = (CategorySuccessState) other;
        // items is compared with List.equals, which checks elements pairwise in order, so the same
        // items in a different order make the states unequal.
        return Objects.equals(this.categoryId, that.categoryId)
                && Objects.equals(this.sourceId, that.sourceId)
                && Objects.equals(this.category, that.category)
                && Objects.equals(this.items, that.items);
    }

    @Override
    public final int hashCode() {
        // Every field, items included, is dereferenced directly, so none may be null when hashing.
        int result = this.categoryId.hashCode();
        result = (result * 31) + this.sourceId.hashCode();
        result = (result * 31) + this.category.hashCode();
        return (result * 31) + this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(categoryId=" + this.categoryId + ", sourceId=" + this.sourceId + ", category=" + this.category + ", items=" + this.items + ")";
    }
}
