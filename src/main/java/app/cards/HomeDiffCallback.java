package app.cards;

import app.filebrowser.FilesUiState;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * 列表差异比较回调：variant 0 比较 [ItemListAdapter] 的内容，variant 1 比较媒体源列表。
 */
public final class HomeDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {
    /**
     * Only 0 takes the adapter branch. Any other value takes the media-source branch in the four
     * callbacks, but getChangePayload returns the payload only for exactly 1.
     */
    public final int variant;
    public final java.lang.Object extraA;
    public final java.lang.Object extraB;
    public final Iterable items;
    public final java.lang.Object newItems;

    /**
     * For variant 0, items must be an ItemListAdapter, newItems a List, and extraA and extraB
     * Function2 values called with the old and new item. Otherwise items is a List of
     * MediaSourceEntity, newItems a FilesUiState, and extraA and extraB are Maps keyed by source
     * id.
     */
    public HomeDiffCallback(Iterable items, java.lang.Object newItems, java.lang.Object extraA, java.lang.Object extraB, int variant) {
        super();
        this.variant = variant;
        this.items = items;
        this.newItems = newItems;
        this.extraA = extraA;
        this.extraB = extraB;
    }

    // 新旧两项的内容是否相同
    @Override
    public final boolean areContentsTheSame(int i, int i2) {
        switch (this.variant) {
            case 0:
                return (Boolean) ((kotlin.jvm.functions.Function2) this.extraB).invoke(((ItemListAdapter) this.items).items.get(i), ((List) this.newItems).get(i2));
            default:
                MediaSourceEntity mediaSourceEntity = (MediaSourceEntity) ((List) this.items).get(i);
                FilesUiState filesUiState = (FilesUiState) this.newItems;
                MediaSourceEntity mediaSourceEntity2 = (MediaSourceEntity) filesUiState.sources.get(i2);
                // The old maps are looked up by the old entity's id, and the state's maps by the
                // new entity's id. A missing id reads as null.
                return Intrinsics.areEqual(mediaSourceEntity, mediaSourceEntity2) && Intrinsics.areEqual(((Map) this.extraA).get(mediaSourceEntity.getId()), filesUiState.scanStates.get(mediaSourceEntity2.getId())) && Intrinsics.areEqual(((Map) this.extraB).get(mediaSourceEntity.getId()), filesUiState.embyVideoCounts.get(mediaSourceEntity2.getId()));
        }
    }

    // 新旧两项是否为同一条目
    @Override
    public final boolean areItemsTheSame(int i, int i2) {
        switch (this.variant) {
            case 0:
                return (Boolean) ((kotlin.jvm.functions.Function2) this.extraA).invoke(((ItemListAdapter) this.items).items.get(i), ((List) this.newItems).get(i2));
            default:
                // Sameness uses ids alone, so a source whose other fields changed still counts as
                // the same entry.
                return Intrinsics.areEqual(((MediaSourceEntity) ((List) this.items).get(i)).getId(), ((MediaSourceEntity) ((FilesUiState) this.newItems).sources.get(i2)).getId());
        }
    }

    // 变更负载
    @Override
    public Object getChangePayload(int i, int i2) {
        switch (this.variant) {
            case 1:
                // Every changed media source gets the same "source_state" payload.
                return "source_state";
            default:
                return super.getChangePayload(i, i2);
        }
    }

    // 新列表大小
    @Override
    public final int getNewListSize() {
        switch (this.variant) {
            case 0:
                return ((List) this.newItems).size();
            default:
                return ((FilesUiState) this.newItems).sources.size();
        }
    }

    // 旧列表大小
    @Override
    public final int getOldListSize() {
        switch (this.variant) {
            case 0:
                return ((ItemListAdapter) this.items).items.size();
            default:
                return ((List) this.items).size();
        }
    }
}
