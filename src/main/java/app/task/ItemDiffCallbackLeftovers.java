/*
 * Kind 0 of ItemDiffCallback (the row-entry comparison: version, state, position, key and texts of a
 * rows.RowEntry, identity by ItemKeys.keyOf), which nothing constructs (HomeFragment builds kind 1, HomeRowBuilder
 * kind 2), moved here verbatim (NOTES item 22); it stands on rows.RowEntry, which the tree lacks. Kept out of the
 * build as a leftover.
 */
package app.task;

final class ItemDiffCallbackLeftovers {
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
                boolean same;
                if (oldItem instanceof rows.RowEntry && newItem instanceof rows.RowEntry) {
                    rows.RowEntry oldEntry = (rows.RowEntry) oldItem;
                    rows.RowEntry newEntry = (rows.RowEntry) newItem;
                    // The cheap integer and state checks come before the key and string
                    // comparisons, so most mismatches stop early.
                    same = oldEntry.item().version() == newEntry.item().version() && oldEntry.state() == newEntry.state()
                            && oldEntry.position() == newEntry.position()
                            && oldEntry.item().key().equals(newEntry.item().key())
                            && kotlin.jvm.internal.Intrinsics.areEqual(oldEntry.item().title(), newEntry.item().title())
                            && kotlin.jvm.internal.Intrinsics.areEqual(oldEntry.item().subtitle(), newEntry.item().subtitle())
                            && kotlin.jvm.internal.Intrinsics.areEqual(oldEntry.item().imageUrl(), newEntry.item().imageUrl());
                } else {
                    // Mixed or other types fall back to plain equals.
                    same = oldItem.equals(newItem);
                }
                return same;
            }
        }
    }

    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
                return kotlin.jvm.internal.Intrinsics.areEqual(ItemKeys.keyOf(oldItem), ItemKeys.keyOf(newItem));
        }
    }
}
