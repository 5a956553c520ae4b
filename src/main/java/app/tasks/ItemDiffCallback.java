/*
 * Compares old and new list items for leanback adapters, with kind choosing the rules. Method b
 * compares the displayed fields of two items one by one, while method c compares only identity
 * values such as keys or ids. Neither method keeps state between calls, so one instance can serve
 * any number of comparisons.
 */
package app.tasks;

import java.util.UUID;

import app.home.HomeEntry;
import app.home.ViewAllItem;
import app.providers.BaseRowItem;
import app.providers.LocalMediaRowItem;
import org.jellyfin.sdk.model.api.BaseItemDto;
import kotlin.jvm.internal.Intrinsics;

/**
 * leanback 列表的差异比较，kind 区分三类条目：0 首页条目，1 列表行，其它为媒体条目。
 */
public final class ItemDiffCallback extends androidx.leanback.widget.e0_2 {
    public final int kind;

    public ItemDiffCallback(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public boolean b(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0: {
                if (oldItem instanceof HomeEntry && newItem instanceof HomeEntry) {
                    HomeEntry ao = (HomeEntry) oldItem;
                    HomeEntry an = (HomeEntry) newItem;
                    // Id, position and state are compared with ==, and the text and image fields
                    // by value. If either side is not a HomeEntry, the pair falls back to equals.
                    return ao.getMedia().getId() == an.getMedia().getId()
                            && ao.getPosition() == an.getPosition()
                            && ao.getState() == an.getState()
                            && ao.getMedia().getTitle().equals(an.getMedia().getTitle())
                            && Intrinsics.areEqual(ao.getMedia().getSubtitle(), an.getMedia().getSubtitle())
                            && Intrinsics.areEqual(ao.getMedia().getImageUrl(), an.getMedia().getImageUrl())
                            && Intrinsics.areEqual(ao.getMedia().getOverview(), an.getMedia().getOverview());
                }
                return oldItem.equals(newItem);
            }
            case 1: {
                androidx.leanback.widget.b2_2 ao = (androidx.leanback.widget.e1_2) oldItem;
                androidx.leanback.widget.b2_2 an = (androidx.leanback.widget.e1_2) newItem;
                // Two rows match if they are the same reference or if the B strings in their a
                // fields are equal.
                return ao == an || Intrinsics.areEqual((String) ao.a.B, (String) an.a.B);
            }
            default: {
                if (oldItem instanceof BaseRowItem && newItem instanceof BaseRowItem) {
                    BaseRowItem ao = (BaseRowItem) oldItem;
                    BaseRowItem an = (BaseRowItem) newItem;
                    BaseItemDto e1 = ao.baseItem, e2 = an.baseItem;
                    UUID id1 = ao.getItemId(), id2 = an.getItemId();
                    // Two LocalMediaRowItem with the same id, name and year still differ here if
                    // their mediaEntity values differ, even when their baseItem is equal. For
                    // other BaseRowItem pairs the whole baseItem is compared, and a null name or
                    // year matches only another null.
                    return Intrinsics.areEqual(id1, id2)
                            && Intrinsics.areEqual(e1 != null ? e1.getName() : null, e2 != null ? e2.getName() : null)
                            && Intrinsics.areEqual(e1 != null ? e1.getProductionYear() : null, e2 != null ? e2.getProductionYear() : null)
                            && (!(oldItem instanceof LocalMediaRowItem) || !(newItem instanceof LocalMediaRowItem)
                                    ? Intrinsics.areEqual(e1, e2)
                                    : Intrinsics.areEqual(((LocalMediaRowItem) oldItem).mediaEntity, ((LocalMediaRowItem) newItem).mediaEntity));
                } else if (oldItem instanceof ViewAllItem && newItem instanceof ViewAllItem) {
                    return oldItem.equals(newItem);
                } else {
                    // Mixed types, such as a BaseRowItem against a ViewAllItem, never match.
                    return false;
                }
            }
        }
    }

    @Override
    public boolean c(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0: {
                // Items are matched by ItemKeys.keyOf, so two entries with equal keys count as one
                // item even when their other fields differ.
                return Intrinsics.areEqual(ItemKeys.keyOf(oldItem), ItemKeys.keyOf(newItem));
            }
            case 1: {
                androidx.leanback.widget.b2_2 ao = (androidx.leanback.widget.e1_2) oldItem;
                androidx.leanback.widget.b2_2 an = (androidx.leanback.widget.e1_2) newItem;
                // Rows count as one item only when the A values of their a fields are ==.
                return ao.a.A == an.a.A;
            }
            default: {
                if (oldItem instanceof BaseRowItem && newItem instanceof BaseRowItem) {
                    // BaseRowItem pairs match on item id alone, and two null ids also match
                    // because areEqual treats two nulls as equal.
                    UUID ue1 = ((BaseRowItem) oldItem).getItemId(), ue2 = ((BaseRowItem) newItem).getItemId();
                    return Intrinsics.areEqual(ue1, ue2);
                } else if (oldItem instanceof ViewAllItem && newItem instanceof ViewAllItem) {
                    return ((ViewAllItem) oldItem).id == ((ViewAllItem) newItem).id;
                } else {
                    return false;
                }
            }
        }
    }
}
