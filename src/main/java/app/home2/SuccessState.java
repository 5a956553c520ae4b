/*
 * Row state for a category whose load finished, carrying the two ids, the category model and the
 * loaded item list. It implements the HomeRowState accessors, and equals, hashCode and toString
 * cover all four fields, with toString printing it as Success(...).
 */
package app.home2;

import app.emby2.EmbyCategoryUiModel;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessState extends HomeRowState {
    public final String categoryId;
    public final String sourceId;
    public final EmbyCategoryUiModel category;
    public final List items;

    /**
     * All four arguments must be non-null or Intrinsics throws; an empty items list is accepted.
     */
    public SuccessState(String str, String str2, EmbyCategoryUiModel embyCategoryUiModel, List list) {
        Intrinsics.checkNotNullParameter(str, "categoryId");
        Intrinsics.checkNotNullParameter(str2, "sourceId");
        Intrinsics.checkNotNullParameter(embyCategoryUiModel, "category");
        Intrinsics.checkNotNullParameter(list, "items");
        this.categoryId = str;
        this.sourceId = str2;
        this.category = embyCategoryUiModel;
        this.items = list;
    }

    @Override
    public final EmbyCategoryUiModel getCategory() {
        return this.category;
    }

    @Override
    public final String getCategoryId() {
        return this.categoryId;
    }

    @Override
    public final String getSourceId() {
        return this.sourceId;
    }

    /**
     * Item lists are compared with List equality, so a new list with the same items in the same
     * order counts as unchanged, while a reordering counts as a change.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessState)) {
            return false;
        }
        SuccessState successState = (SuccessState) obj;
        if (!Intrinsics.areEqual(this.categoryId, successState.categoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceId, successState.sourceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, successState.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, successState.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds categoryId, sourceId, category and items with factor 31; hashing walks the whole
        // item list, so its cost grows with the row size.
        int hash = ((31 * this.categoryId.hashCode()) + this.sourceId.hashCode()) * 31;
        return this.items.hashCode() + ((this.category.hashCode() + hash) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder start = new StringBuilder("Success(categoryId=").append(this.categoryId).append(", sourceId=").append(this.sourceId).append(", category=");
        start.append(this.category);
        start.append(", items=");
        start.append(this.items);
        start.append(")");
        return start.toString();
    }
}
