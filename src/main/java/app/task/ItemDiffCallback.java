package app.task;

import java.util.UUID;

import org.jellyfin.sdk.model.api.BaseItemDto;

/**
 * kind picks the comparison rules: 0 for row entries, 1 for leanback rows, any other value for
 * media entries and markers.
 */
public final class ItemDiffCallback extends androidx.leanback.widget.DiffCallback {
    public final int kind;

    public ItemDiffCallback(int kind) {
        super();
        this.kind = kind;
    }

    @Override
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
            case 1: {
                androidx.leanback.widget.Row oldRow = (androidx.leanback.widget.ListRow) oldItem;
                androidx.leanback.widget.Row newRow = (androidx.leanback.widget.ListRow) newItem;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldRow, "oldItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newRow, "newItem");
                // Rows match when they are the same instance or when their header names are equal.
                return oldRow == newRow || kotlin.jvm.internal.Intrinsics.areEqual(oldRow.getHeaderItem().getName(), newRow.getHeaderItem().getName());
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
                boolean oldIsMedia = oldItem instanceof catalog.MediaEntry;
                boolean same = false;
                // Media entries must share id, name and production year. Ranked entries then
                // compare detail, and other entries compare the whole dto. A null dto compares as
                // a null name and year.
                if (oldIsMedia && newItem instanceof catalog.MediaEntry) {
                    catalog.MediaEntry oldEntry = (catalog.MediaEntry) oldItem;
                    BaseItemDto baseItemDto = oldEntry.item;
                    UUID oldId = oldEntry.itemId();
                    catalog.MediaEntry newEntry = (catalog.MediaEntry) newItem;
                    BaseItemDto dto = newEntry.item;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(oldId, newEntry.itemId())
                            && (kotlin.jvm.internal.Intrinsics.areEqual(baseItemDto != null ? baseItemDto.getName() : null,
                                    dto != null ? dto.getName() : null)
                            && kotlin.jvm.internal.Intrinsics.areEqual(baseItemDto != null ? baseItemDto.getProductionYear() : null,
                                    dto != null ? dto.getProductionYear() : null)
                            && (oldItem instanceof catalog.RankedMediaEntry && newItem instanceof catalog.RankedMediaEntry
                                    ? kotlin.jvm.internal.Intrinsics.areEqual(((catalog.RankedMediaEntry) oldItem).detail,
                                            ((catalog.RankedMediaEntry) newItem).detail)
                                    : kotlin.jvm.internal.Intrinsics.areEqual(baseItemDto, dto)))) {
                        same = true;
                    }
                } else if (oldItem instanceof rows.RowMarker && newItem instanceof rows.RowMarker) {
                    same = oldItem.equals(newItem);
                }
                return same;
            }
        }
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
                return kotlin.jvm.internal.Intrinsics.areEqual(ItemKeys.keyOf(oldItem), ItemKeys.keyOf(newItem));
            case 1: {
                androidx.leanback.widget.Row oldRow = (androidx.leanback.widget.ListRow) oldItem;
                androidx.leanback.widget.Row newRow = (androidx.leanback.widget.ListRow) newItem;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldRow, "oldItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newRow, "newItem");
                return oldRow.getHeaderItem().getId() == newRow.getHeaderItem().getId();
            }
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Media entries match by item id and markers by id. Mixed types never match.
                return oldItem instanceof catalog.MediaEntry && newItem instanceof catalog.MediaEntry
                        ? kotlin.jvm.internal.Intrinsics.areEqual(((catalog.MediaEntry) oldItem).itemId(), ((catalog.MediaEntry) newItem).itemId())
                        : oldItem instanceof rows.RowMarker && newItem instanceof rows.RowMarker
                                && ((rows.RowMarker) oldItem).id == ((rows.RowMarker) newItem).id;
        }
    }
}
