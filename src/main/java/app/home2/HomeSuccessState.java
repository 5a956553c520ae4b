/*
 * Loaded HomeUiState holding the row list with an optional DiffUtil result, plus lists of
 * continue-watching items, recommendation items and category rows. The four lists are
 * null-checked; diffResult may be null. copy builds a new state that keeps rows and diffResult and
 * uses a bit mask to decide, for each remaining list, whether to keep the old value or take the
 * argument.
 */
package app.home2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class HomeSuccessState extends HomeUiState {
    public final List rows;
    public final androidx.recyclerview.widget.DiffUtil.DiffResult diffResult;
    public final List continueWatchingItems;
    public final List recommendationItems;
    public final List embyCategoryRows;

    public HomeSuccessState(List list, androidx.recyclerview.widget.DiffUtil.DiffResult diffResult, List list2, List list3, List list4) {
        Intrinsics.checkNotNullParameter(list, "rows");
        Intrinsics.checkNotNullParameter(list2, "continueWatchingItems");
        Intrinsics.checkNotNullParameter(list3, "recommendationItems");
        Intrinsics.checkNotNullParameter(list4, "embyCategoryRows");
        this.rows = list;
        this.diffResult = diffResult;
        this.continueWatchingItems = list2;
        this.recommendationItems = list3;
        this.embyCategoryRows = list4;
    }

    /**
     * Bit 4 keeps continueWatchingItems, 8 keeps recommendationItems and 16 keeps
     * embyCategoryRows; a clear bit takes list, list2 or list3 instead. Bits 1 and 2 are never
     * read. E.g. mask 20 (binary 10100) replaces only recommendationItems with list2. A replaced
     * list passed as null fails its null check and throws.
     */
    public static HomeSuccessState copy(HomeSuccessState homeSuccessState, List list, List list2, List list3, int i) {
        List list7 = homeSuccessState.rows;
        androidx.recyclerview.widget.DiffUtil.DiffResult diffResult = homeSuccessState.diffResult;
        List list4 = (i & 4) != 0 ? homeSuccessState.continueWatchingItems : list;
        List list5 = (i & 8) != 0 ? homeSuccessState.recommendationItems : list2;
        List list6 = (i & 16) != 0 ? homeSuccessState.embyCategoryRows : list3;
        Intrinsics.checkNotNullParameter(list7, "rows");
        Intrinsics.checkNotNullParameter(list4, "continueWatchingItems");
        Intrinsics.checkNotNullParameter(list5, "recommendationItems");
        Intrinsics.checkNotNullParameter(list6, "embyCategoryRows");
        return new HomeSuccessState(list7, diffResult, list4, list5, list6);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof HomeSuccessState)) {
                return false;
            }
            HomeSuccessState homeSuccessState = (HomeSuccessState) obj;
            if (!Intrinsics.areEqual(this.rows, homeSuccessState.rows) || !Intrinsics.areEqual(this.diffResult, homeSuccessState.diffResult) || !Intrinsics.areEqual(this.continueWatchingItems, homeSuccessState.continueWatchingItems) || !Intrinsics.areEqual(this.recommendationItems, homeSuccessState.recommendationItems) || !Intrinsics.areEqual(this.embyCategoryRows, homeSuccessState.embyCategoryRows)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The five fields are folded with multiplier 31 in declaration order, and a null
        // diffResult adds 0.
        int iHashCode = this.rows.hashCode() * 31;
        androidx.recyclerview.widget.DiffUtil.DiffResult diffResult = this.diffResult;
        int withDiff = (iHashCode + (diffResult == null ? 0 : diffResult.hashCode())) * 31;
        int withContinue = (this.continueWatchingItems.hashCode() + withDiff) * 31;
        int withRecommendations = (this.recommendationItems.hashCode() + withContinue) * 31;
        return this.embyCategoryRows.hashCode() + withRecommendations;
    }

    @Override
    public final String toString() {
        return "Success(rows=" + this.rows + ", diffResult=" + this.diffResult + ", continueWatchingItems=" + this.continueWatchingItems + ", recommendationItems=" + this.recommendationItems + ", embyCategoryRows=" + this.embyCategoryRows + ")";
    }
}
