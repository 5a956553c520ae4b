/*
 * Handles a pick from the media source popup. The chosen item's id becomes the fragment's selected
 * media source index. That source's id, converted to a UUID, is passed to AppUtils.loadItem with a
 * FullDetailsCallback(1, this).
 */
package app.episodes;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.garretec.tv.ui.itemdetail.FullDetailsFragment;

import app.di2.AppUtils;
import org.jellyfin.sdk.model.api.MediaSourceInfo;
import org.jellyfin.sdk.model.serializer.UUIDSerializerKt;

public final class MediaSourceMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final FullDetailsFragment fragment;

    public MediaSourceMenuListener(FullDetailsFragment fullDetailsFragment) {
        this.fragment = fullDetailsFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        FullDetailsFragment fragment = this.fragment;
        // The menu item id is the index of the chosen media source.
        fragment.playbackSelection.mediaSourceIndex = item.getItemId();
        // An item id outside mediaSources makes get throw after the index has already been stored.
        MediaSourceInfo source = (MediaSourceInfo) fragment.mediaSources.get(fragment.playbackSelection.mediaSourceIndex);
        AppUtils.loadItem(fragment, UUIDSerializerKt.toUUID(source.getId()), new FullDetailsCallback(1, this));
        // Returning true marks the click as handled.
        return true;
    }
}
