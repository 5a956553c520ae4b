/*
 * Compares list entries for leanback diffing, with kind choosing the rule. Kind 1 compares
 * ListRows by their header, and every other value compares card items. areItemsTheSame decides
 * identity and areContentsTheSame decides whether a rebind is needed, so an item can be the same
 * while its contents differ.
 */
package app.task;

import java.util.UUID;

import org.jellyfin.sdk.model.api.BaseItemDto;

import app.cards.HomeViewAllCard;
import app.di.factories.CardItem;
import app.di.factories.LocalRowItem;

public final class ItemDiffCallback extends androidx.leanback.widget.DiffCallback {
    /**
     * 1 means the items are ListRows and are cast as such, so other objects passed with kind 1
     * fail with a ClassCastException.
     */
    public final int kind;

    public ItemDiffCallback(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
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
                // Entries of different kinds, or of any type besides CardItem and HomeViewAllCard,
                // never count as equal here.
                boolean oldIsMedia = oldItem instanceof CardItem;
                boolean same = false;
                if (oldIsMedia && newItem instanceof CardItem) {
                    CardItem oldEntry = (CardItem) oldItem;
                    BaseItemDto baseItemDto = oldEntry.dto;
                    UUID oldId = oldEntry.getId();
                    CardItem newEntry = (CardItem) newItem;
                    BaseItemDto dto = newEntry.dto;
                    // Contents match only if ids, names and production years agree, and then
                    // either both LocalRowItems' mediaEntity or, failing that, the whole dto. A
                    // null dto yields a null name and year. For example, two cards with the same
                    // id and name but years 2020 and 2021 are the same item with changed contents.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(oldId, newEntry.getId())
                            && (kotlin.jvm.internal.Intrinsics.areEqual(baseItemDto != null ? baseItemDto.getName() : null,
                                    dto != null ? dto.getName() : null)
                            && kotlin.jvm.internal.Intrinsics.areEqual(baseItemDto != null ? baseItemDto.getProductionYear() : null,
                                    dto != null ? dto.getProductionYear() : null)
                            && (oldItem instanceof LocalRowItem && newItem instanceof LocalRowItem
                                    ? kotlin.jvm.internal.Intrinsics.areEqual(((LocalRowItem) oldItem).mediaEntity,
                                            ((LocalRowItem) newItem).mediaEntity)
                                    : kotlin.jvm.internal.Intrinsics.areEqual(baseItemDto, dto)))) {
                        same = true;
                    }
                } else if (oldItem instanceof HomeViewAllCard && newItem instanceof HomeViewAllCard) {
                    // View-all card contents rely on that class's own equals.
                    same = oldItem.equals(newItem);
                }
                return same;
            }
        }
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 1: {
                androidx.leanback.widget.Row oldRow = (androidx.leanback.widget.ListRow) oldItem;
                androidx.leanback.widget.Row newRow = (androidx.leanback.widget.ListRow) newItem;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldRow, "oldItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newRow, "newItem");
                // Row identity is the header id, while contents compare names, so a renamed row
                // with the same id counts as changed rather than replaced.
                return oldRow.getHeaderItem().getId() == newRow.getHeaderItem().getId();
            }
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Cards are the same item when their ids match, and view-all cards when their
                // headerIds match; any mixed pair is different.
                return oldItem instanceof CardItem && newItem instanceof CardItem
                        ? kotlin.jvm.internal.Intrinsics.areEqual(((CardItem) oldItem).getId(), ((CardItem) newItem).getId())
                        : oldItem instanceof HomeViewAllCard && newItem instanceof HomeViewAllCard
                                && ((HomeViewAllCard) oldItem).headerId == ((HomeViewAllCard) newItem).headerId;
        }
    }
}
