/*
 * Receives a list of items in i1 and starts playback of the whole list at index 0 through
 * PlaybackLauncher, shuffled when startShuffled is set. Nothing happens when g1() returns false.
 */
package app.episodes;

import com.garretec.tv.ui.itemdetail.FullDetailsFragment;

import java.util.List;

import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.BaseItemKind;

import app.playback.PlaybackLauncher;
import timber.log.Timber;

public final class PlayItemsObserver extends a1.r_2 {
    public final FullDetailsFragment fragment;
    public final BaseItemDto selectedItem;
    public final boolean startShuffled;

    public PlayItemsObserver(FullDetailsFragment fragment, androidx.lifecycle.z_2 lifecycle, BaseItemDto selectedItem, int n, boolean startShuffled) {
        super(lifecycle);
        this.fragment = fragment;
        this.selectedItem = selectedItem;
        this.startShuffled = startShuffled;
    }

    @Override
    public final void i1(Object value) {
        List items = (List) value;
        if (!g1()) {
            return;
        }
        // An empty list is logged and ignored before the launcher is looked up, so playback never
        // starts with nothing to play.
        if (items.isEmpty()) {
            Timber.e("No items to play - ignoring play request.");
            return;
        }
        FullDetailsFragment fragment = this.fragment;
        ((aj.v_2) fragment.adapter).getValue();
        BaseItemDto selectedItem = this.selectedItem;
        if (selectedItem.getType() == BaseItemKind.EPISODE) {
            items.size();
        }
        ((PlaybackLauncher) androidx.work.impl.z_2.B(PlaybackLauncher.class)).launchAt(fragment.requireContext(), items, 0, this.startShuffled);
    }
}
