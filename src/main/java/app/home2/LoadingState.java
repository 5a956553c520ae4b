package app.home2;

import app.emby2.EmbyCategoryUiModel;
import runtime.Checks;
import runtime.HashCombiner;
import strings.StringBuilders;

/**
 * Row state for a category whose items are still loading. It carries no items and no message.
 */
public final class LoadingState extends HomeRowState {
    public final String categoryId;
    public final String sourceId;
    public final EmbyCategoryUiModel category;

    /**
     * categoryId, sourceId and category are checked for null before the superclass constructor
     * runs.
     */
    public LoadingState(String str, String str2, EmbyCategoryUiModel embyCategoryUiModel) {
        Checks.checkNotNullParameter("categoryId", str);
        Checks.checkNotNullParameter("sourceId", str2);
        Checks.checkNotNullParameter("category", embyCategoryUiModel);
        super();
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

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        LoadingState loadingState = (LoadingState) obj;
        if (!Checks.areEqual(this.categoryId, loadingState.categoryId)) {
            return false;
        }
        if (!Checks.areEqual(this.sourceId, loadingState.sourceId)) {
            return false;
        }
        if (!Checks.areEqual(this.category, loadingState.category)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same three fields that equals compares, so equal states always hash the same.
     */
    @Override
    public final int hashCode() {
        return this.category.hashCode() + HashCombiner.combine(31 * this.categoryId.hashCode(), this.sourceId, 31);
    }

    @Override
    public final String toString() {
        StringBuilder start = StringBuilders.start("Loading(categoryId=", this.categoryId, ", sourceId=", this.sourceId, ", category=");
        start.append(this.category);
        start.append(")");
        return start.toString();
    }
}
