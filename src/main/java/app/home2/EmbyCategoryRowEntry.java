/*
 * Immutable value that bundles a category id with the card presenter, item adapter and leanback
 * ListRow built for that category, so a category's row pieces can be stored, compared and logged
 * as one unit. Equality, hashing and toString cover all four fields.
 */
package app.home2;

import app.cards.PosterCardPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class EmbyCategoryRowEntry {
    public final String categoryId;
    public final PosterCardPresenter presenter;
    public final androidx.leanback.widget.ArrayObjectAdapter adapter;
    public final androidx.leanback.widget.ListRow listRow;

    /**
     * Only categoryId is null-checked here, but hashCode calls hashCode on presenter, adapter and
     * listRow directly, so all three must be non-null before an entry is hashed or used as a map
     * key.
     */
    public EmbyCategoryRowEntry(String str, PosterCardPresenter cardPresenter2, androidx.leanback.widget.ArrayObjectAdapter adapter, androidx.leanback.widget.ListRow listRow) {
        Intrinsics.checkNotNullParameter(str, "categoryId");
        this.categoryId = str;
        this.presenter = cardPresenter2;
        this.adapter = adapter;
        this.listRow = listRow;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof EmbyCategoryRowEntry)) {
                return false;
            }
            EmbyCategoryRowEntry embyCategoryRowEntry = (EmbyCategoryRowEntry) obj;
            if (!Intrinsics.areEqual(this.categoryId, embyCategoryRowEntry.categoryId) || !Intrinsics.areEqual(this.presenter, embyCategoryRowEntry.presenter) || !Intrinsics.areEqual(this.adapter, embyCategoryRowEntry.adapter) || !Intrinsics.areEqual(this.listRow, embyCategoryRowEntry.listRow)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Folds the field hashes with multiplier 31 in the order categoryId, presenter, adapter,
        // listRow; e.g. hashes 1, 2, 3, 4 give ((1*31+2)*31+3)*31+4 = 31810.
        return this.listRow.hashCode() + ((this.adapter.hashCode() + ((this.presenter.hashCode() + (this.categoryId.hashCode() * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "EmbyCategoryRowEntry(categoryId=" + this.categoryId + ", presenter=" + this.presenter + ", adapter=" + this.adapter + ", listRow=" + this.listRow + ")";
    }
}
