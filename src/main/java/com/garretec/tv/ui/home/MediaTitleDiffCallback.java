package com.garretec.tv.ui.home;

import androidx.leanback.widget.DiffCallback;

import app.providers.BaseRowItem;
import app.providers.LocalMediaRowItem;

import com.garretec.tv.data.database.entity.MediaEntity;

import kotlin.jvm.internal.Intrinsics;
/**
 * Items match by id; two local media items have the same contents when
 * poster path and title match, other items when they are equal.
 */
public final class MediaTitleDiffCallback extends DiffCallback<BaseRowItem> {
    public MediaTitleDiffCallback() {}
    
    @Override
    public boolean areItemsTheSame(BaseRowItem oldItem, BaseRowItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }
    
    @Override
    public boolean areContentsTheSame(BaseRowItem oldItem, BaseRowItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        LocalMediaRowItem oldLocal = oldItem instanceof LocalMediaRowItem
                ? (LocalMediaRowItem) oldItem : null;
        LocalMediaRowItem newLocal = newItem instanceof LocalMediaRowItem
                ? (LocalMediaRowItem) newItem : null;
        
        // If either item is not local, the result falls back to equals.
        if (oldLocal == null || newLocal == null) {
            return oldItem.equals(newItem);
        }
        
        MediaEntity oldEntity = oldLocal.mediaEntity;
        MediaEntity newEntity = newLocal.mediaEntity;
        // For two local items equals is not consulted, so only a poster path or title change
        // triggers a rebind.
        return Intrinsics.areEqual(oldEntity.getPosterPath(), newEntity.getPosterPath()) && 
               Intrinsics.areEqual(oldEntity.getTitle(), newEntity.getTitle());
    }
}
