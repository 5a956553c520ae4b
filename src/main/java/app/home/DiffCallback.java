/*
 * Compares old and new entries by position in one of two modes fixed at construction. Mode 0
 * compares ObservableItemAdapter items with an ItemList and hands both checks to caller-supplied
 * two-argument functions. Any other mode compares MediaSourceEntity lists: rows match by id, and a
 * row counts as changed when the entity, its scan state or its video count differs. Old and new
 * must be the types the mode casts to, or every call fails with a ClassCastException.
 */
package app.home;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

import java.util.List;
import java.util.Map;

import app.files.FilesUiState;
import app.items.ItemList;
import kotlin.jvm.internal.Intrinsics;

public final class DiffCallback extends androidx.recyclerview.widget.t_2 {

    public final int mode;

    /**
     * In mode 0 these are the old adapter and the new ItemList; otherwise the old source list and
     * the new FilesUiState.
     */
    public final Iterable oldItems;
    public final Object newItems;

    /**
     * In mode 0 both lookups are comparison functions, newLookup for contents and oldLookup for
     * identity. Otherwise they are the old scan-state and old video-count maps, keyed by source
     * id.
     */
    public final Object oldLookup;

    public final Object newLookup;

    public DiffCallback(Iterable iterable, Object newItems, Object oldLookup, Object newLookup, int mode) {
        this.mode = mode;
        this.oldItems = iterable;
        this.newItems = newItems;
        this.oldLookup = oldLookup;
        this.newLookup = newLookup;
    }

    @Override // androidx.recyclerview.widget.t_2
    public final boolean a(int oldPosition, int newPosition) {
        switch (this.mode) {
            case 0:
                return (Boolean) ((tj.p_2) this.newLookup).C(((ObservableItemAdapter) this.oldItems).items.get(oldPosition), ((ItemList) this.newItems).get(newPosition));
            default:
                MediaSourceEntity mediaSourceEntity = (MediaSourceEntity) ((List) this.oldItems).get(oldPosition);
                FilesUiState filesUiState = (FilesUiState) this.newItems;
                MediaSourceEntity mediaSourceEntity2 = (MediaSourceEntity) filesUiState.sources.get(newPosition);
                // Old maps are read with the old entity's id and new maps with the new entity's
                // id. If id 7 maps to one value in the old scan map and another in scanStates,
                // this returns false even though the entities are equal.
                return Intrinsics.areEqual(mediaSourceEntity, mediaSourceEntity2) && Intrinsics.areEqual(((Map) this.oldLookup).get(mediaSourceEntity.getId()), filesUiState.scanStates.get(mediaSourceEntity2.getId())) && Intrinsics.areEqual(((Map) this.newLookup).get(mediaSourceEntity.getId()), filesUiState.embyVideoCounts.get(mediaSourceEntity2.getId()));
        }
    }

    @Override // androidx.recyclerview.widget.t_2
    public final boolean b(int oldPosition, int newPosition) {
        switch (this.mode) {
            case 0:
                return (Boolean) ((tj.p_2) this.oldLookup).C(((ObservableItemAdapter) this.oldItems).items.get(oldPosition), ((ItemList) this.newItems).get(newPosition));
            default:
                return Intrinsics.areEqual(((MediaSourceEntity) ((List) this.oldItems).get(oldPosition)).getId(), ((MediaSourceEntity) ((FilesUiState) this.newItems).sources.get(newPosition)).getId());
        }
    }

    @Override // androidx.recyclerview.widget.t_2
    public Object g(int oldPosition, int newPosition) {
        switch (this.mode) {
            case 1:
                // Every position pair in mode 1 gets the same tag, so a reader sees "source_state"
                // but not which field changed.
                return "source_state";
            default:
                return super.g(oldPosition, newPosition);
        }
    }

    @Override // androidx.recyclerview.widget.t_2
    public final int h() {
        switch (this.mode) {
            case 0:
                return ((ItemList) this.newItems).size();
            default:
                return ((FilesUiState) this.newItems).sources.size();
        }
    }

    @Override // androidx.recyclerview.widget.t_2
    public final int i() {
        switch (this.mode) {
            case 0:
                return ((ObservableItemAdapter) this.oldItems).size();
            default:
                return ((List) this.oldItems).size();
        }
    }
}
