/*
 * Compares an old and a new list for DiffUtil in one of two modes chosen at construction. Mode 0
 * treats both lists as ResourceLibraryScopeEntity: items match by id and contents by equals. Any
 * other mode treats them as leanback ListRow: rows match by header id, and contents match by
 * header name plus adapter size. Both list sizes come straight from the lists, whatever the mode.
 */
package app.filebrowser;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Row;
import androidx.recyclerview.widget.DiffUtil;

import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends DiffUtil.Callback {
    public final int mode;
    public final List oldItems;
    public final List newItems;

    public ItemDiffCallback(int i, List list, List list2) {
        this.mode = i;
        this.oldItems = list;
        this.newItems = list2;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public final boolean areContentsTheSame(int i, int i2) {
        int i3 = this.mode;
        List list = this.newItems;
        List list2 = this.oldItems;
        switch (i3) {
            case 0:
                // Depends on the entity's equals, so a scope with the same id but changed fields
                // is reported as changed.
                return Intrinsics.areEqual(list2.get(i), list.get(i2));
            default:
                // The same row object is always unchanged. Otherwise rows count as unchanged when
                // their header names and adapter sizes are equal, and two null adapters count as
                // equal. For example, two rows named "Movies" with 12 items each count as
                // unchanged even if the items differ, while 12 against 13 items counts as a
                // change.
                if (list2.get(i) != list.get(i2)) {
                    ListRow listRow = (ListRow) list2.get(i);
                    ListRow listRow2 = (ListRow) list.get(i2);
                    if (Intrinsics.areEqual((String) listRow.getHeaderItem().getName(), (String) listRow2.getHeaderItem().getName())) {
                        ObjectAdapter objectAdapter = listRow.getAdapter();
                        ObjectAdapter objectAdapter2 = listRow2.getAdapter();
                        if (Intrinsics.areEqual(objectAdapter != null ? Integer.valueOf(objectAdapter.size()) : null, objectAdapter2 != null ? Integer.valueOf(objectAdapter2.size()) : null)) {
                            return true;
                        }
                        return false;
                    }
                    return false;
                }
                return true;
        }
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public final boolean areItemsTheSame(int i, int i2) {
        switch (this.mode) {
            case 0:
                // Uses areEqual, so two null ids count as the same item.
                return Intrinsics.areEqual(((ResourceLibraryScopeEntity) this.oldItems.get(i)).getId(), ((ResourceLibraryScopeEntity) this.newItems.get(i2)).getId());
            default:
                // In this mode every element must be a ListRow, or the cast throws.
                Row row = (ListRow) this.oldItems.get(i);
                Row row2 = (ListRow) this.newItems.get(i2);
                // Header ids are compared as primitive values, not as objects.
                return row.getHeaderItem().getId() == row2.getHeaderItem().getId();
        }
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public final int getNewListSize() {
        switch (this.mode) {
            case 0:
                return this.newItems.size();
            default:
                return this.newItems.size();
        }
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public final int getOldListSize() {
        switch (this.mode) {
            case 0:
                return this.oldItems.size();
            default:
                return this.oldItems.size();
        }
    }
}
