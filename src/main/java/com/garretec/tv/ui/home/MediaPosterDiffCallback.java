/*
 * Tells a leanback adapter when row items can be kept in place. Identity is the item id, and
 * contents count as unchanged only when the items are equal and their media entities' poster paths
 * also match.
 */
package com.garretec.tv.ui.home;

import androidx.leanback.widget.DiffCallback;

import app.providers.BaseRowItem;
import app.providers.LocalMediaRowItem;

import com.garretec.tv.data.database.entity.MediaEntity;

import kotlin.jvm.internal.Intrinsics;
/**
 * Items match by id; contents match when the items are equal and
 * the poster path of the media entity is unchanged.
 */
public final class MediaPosterDiffCallback extends DiffCallback<BaseRowItem> {
    public MediaPosterDiffCallback() {}
    
    @Override
    public boolean areItemsTheSame(BaseRowItem oldItem, BaseRowItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Null-aware comparison, so two items that both have a null id count as the same item.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }
    
    @Override
    public boolean areContentsTheSame(BaseRowItem oldItem, BaseRowItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // An unequal pair is always a change, so the poster check can only turn an equal pair into
        // a changed one.
        if (oldItem.equals(newItem)) {
            LocalMediaRowItem oldLocal = oldItem instanceof LocalMediaRowItem
                    ? (LocalMediaRowItem) oldItem : null;
            MediaEntity oldEntity = (oldLocal != null) ? oldLocal.mediaEntity : null;
            // A non-local item, or one without an entity, yields a null path; two such null paths
            // compare equal, while null against a set path counts as a change.
            String oldPosterPath = (oldEntity != null) ? oldEntity.getPosterPath() : null;
            
            String newPath = null;
            LocalMediaRowItem newLocal = newItem instanceof LocalMediaRowItem
                    ? (LocalMediaRowItem) newItem : null;
            MediaEntity newEntity = (newLocal != null) ? newLocal.mediaEntity : null;
            if (newEntity != null) newPath = newEntity.getPosterPath();
            
            return Intrinsics.areEqual(oldPosterPath, newPath);
        }
        return false;
    }
}
