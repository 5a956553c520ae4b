/*
 * Row state for a category whose load failed, carrying the category and source ids, the category
 * model and an optional message. It implements the HomeRowState accessors and gives value
 * semantics through equals and hashCode over all four fields, with toString printing it as
 * Error(...) rather than by class name.
 */
package app.home2;

import app.emby2.EmbyCategoryUiModel;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends HomeRowState {
    public final String categoryId;
    public final String sourceId;
    public final EmbyCategoryUiModel category;
    public final String message;

    /**
     * categoryId, sourceId and category must be non-null or Intrinsics throws; message is the one
     * field allowed to be null.
     */
    public ErrorState(String str, String str2, EmbyCategoryUiModel embyCategoryUiModel, String str3) {
        Intrinsics.checkNotNullParameter(str, "categoryId");
        Intrinsics.checkNotNullParameter(str2, "sourceId");
        Intrinsics.checkNotNullParameter(embyCategoryUiModel, "category");
        this.categoryId = str;
        this.sourceId = str2;
        this.category = embyCategoryUiModel;
        this.message = str3;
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
     * Two error states match only when ids, category and message all match, so the same failure
     * reported with a different message counts as a change of state.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another ErrorState can match; a LoadingState or SuccessState for the same category
        // never does.
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        if (!Intrinsics.areEqual(this.categoryId, errorState.categoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceId, errorState.sourceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, errorState.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, errorState.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null message contributes 0; the other fields fold with the usual factor 31 in the
        // order categoryId, sourceId, category, message.
        int hash = ((31 * this.categoryId.hashCode()) + this.sourceId.hashCode()) * 31;
        return (this.message == null ? 0 : this.message.hashCode()) + ((this.category.hashCode() + hash) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder start = new StringBuilder("Error(categoryId=").append(this.categoryId).append(", sourceId=").append(this.sourceId).append(", category=");
        start.append(this.category);
        start.append(", message=");
        start.append(this.message);
        start.append(")");
        return start.toString();
    }
}
