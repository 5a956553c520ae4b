/*
 * Row state for a category whose items are still loading, holding only the two ids and the
 * category model. Equality, hashing and toString cover those three fields, so two loading states
 * for the same category compare equal, and toString prints it as Loading(...).
 */
package app.home2;

import app.emby2.EmbyCategoryUiModel;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingState extends HomeRowState {
    public final String categoryId;
    public final String sourceId;
    public final EmbyCategoryUiModel category;

    /**
     * All three arguments are required; a null one throws through Intrinsics before any field is
     * set.
     */
    public LoadingState(String str, String str2, EmbyCategoryUiModel embyCategoryUiModel) {
        Intrinsics.checkNotNullParameter(str, "categoryId");
        Intrinsics.checkNotNullParameter(str2, "sourceId");
        Intrinsics.checkNotNullParameter(embyCategoryUiModel, "category");
        this.categoryId = str;
        this.sourceId = str2;
        this.category = embyCategoryUiModel;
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
     * Only another LoadingState can match, never an Error or Success state for the same category.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        LoadingState loadingState = (LoadingState) obj;
        if (!Intrinsics.areEqual(this.categoryId, loadingState.categoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceId, loadingState.sourceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, loadingState.category)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds categoryId, sourceId and category with factor 31 in that order; none can be null
        // once the constructor checks pass.
        return this.category.hashCode() + ((31 * this.categoryId.hashCode()) + this.sourceId.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder start = new StringBuilder("Loading(categoryId=").append(this.categoryId).append(", sourceId=").append(this.sourceId).append(", category=");
        start.append(this.category);
        start.append(")");
        return start.toString();
    }
}
