/*
 * Decides for a leanback adapter whether card items are the same item, by id, and whether their
 * contents changed. Two local rows are compared only by poster path and title; any other pairing
 * uses equals.
 */
package com.garretec.tv.ui.home;

import androidx.leanback.widget.DiffCallback;

import app.di.factories.CardItem;
import app.di.factories.LocalRowItem;

import com.garretec.tv.data.database.entity.MediaEntity;

import kotlin.jvm.internal.Intrinsics;
/**
 * Items match by id; two local media items have the same contents when
 * poster path and title match, other items when they are equal.
 */
public final class MediaTitleDiffCallback extends DiffCallback<CardItem> {
    public MediaTitleDiffCallback() {}
    
    @Override
    public boolean areItemsTheSame(CardItem oldItem, CardItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }
    
    @Override
    public boolean areContentsTheSame(CardItem oldItem, CardItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        LocalRowItem oldLocal = oldItem instanceof LocalRowItem
                ? (LocalRowItem) oldItem : null;
        LocalRowItem newLocal = newItem instanceof LocalRowItem
                ? (LocalRowItem) newItem : null;
        
        // A mixed pair, one local row and one other card, also falls back to equals.
        if (oldLocal == null || newLocal == null) {
            return oldItem.equals(newItem);
        }
        
        // Both entities are dereferenced without a null check, so each local row reaching this
        // point must carry a media entity.
        MediaEntity oldEntity = oldLocal.mediaEntity;
        MediaEntity newEntity = newLocal.mediaEntity;
        // For example, the same entity with a new title counts as changed, while a change only in
        // fields other than poster path and title does not.
        return Intrinsics.areEqual(oldEntity.getPosterPath(), newEntity.getPosterPath()) && 
               Intrinsics.areEqual(oldEntity.getTitle(), newEntity.getTitle());
    }
}
