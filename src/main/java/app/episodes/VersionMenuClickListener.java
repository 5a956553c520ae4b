/*
 * Switches the details screen to another media version chosen from the popup menu.
 */
package app.episodes;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.garretec.tv.ui.itemdetail.FullDetailsFragment;

import com.garretec.tv.ui.itemdetail.FullDetailsLoadsKt;
import app.home2.SwitchLambda;
import org.jellyfin.sdk.model.api.MediaSourceInfo;
import org.jellyfin.sdk.model.serializer.UUIDSerializerKt;

public final class VersionMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final FullDetailsFragment fragment;

    public VersionMenuClickListener(FullDetailsFragment fullDetailsFragment) {
        this.fragment = fullDetailsFragment;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        FullDetailsFragment fullDetailsFragment = this.fragment;
        // The menu item id is used directly as the list index, e.g. id 2 selects the third source;
        // mediaSources has to be filled first, which the version button click does.
        fullDetailsFragment.detailsRow.selectedIndex = menuItem.getItemId();
        // The chosen source id is converted to a UUID and that item is fetched; returning true
        // marks the click as handled.
        FullDetailsLoadsKt.fetchItem(fullDetailsFragment, UUIDSerializerKt.toUUID(((MediaSourceInfo) fullDetailsFragment.mediaSources.get(fullDetailsFragment.detailsRow.selectedIndex)).getId()), new SwitchLambda(8, this));
        return true;
    }
}
