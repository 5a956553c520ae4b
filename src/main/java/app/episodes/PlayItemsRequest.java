/*
 * Receives the list of items to play for a details fragment and starts playback. The lifecycle
 * owner goes to LifecycleRequest. onSuccess does nothing once the request is inactive, and only
 * logs when the list is empty. Otherwise it makes sure the fragment's backdrop view model exists
 * and calls the PlaybackLauncher's playAt with fragment.t(), the list, start index 0 and the
 * autoPlay flag.
 */
package app.episodes;

import com.garretec.tv.ui.itemdetail.FullDetailsFragment;

import java.util.List;

import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.BaseItemKind;

import app.coroutine.LifecycleRequest;
import app.listeners.BackdropViewModel;
import app.playback.PlaybackLauncher;

public final class PlayItemsRequest extends LifecycleRequest {
    public final FullDetailsFragment fragment;
    public final BaseItemDto $item;
    public final boolean $autoPlay;

    /**
     * The startIndex argument is not kept; playback always starts at position 0.
     */
    public PlayItemsRequest(FullDetailsFragment fullDetailsFragment, androidx.lifecycle.a0_2 lifecycleOwner, BaseItemDto baseItemDto, int startIndex, boolean autoPlay) {
        super(lifecycleOwner);
        this.fragment = fullDetailsFragment;
        this.$item = baseItemDto;
        this.$autoPlay = autoPlay;
    }

    @Override
    public final void onSuccess(Object result) {
        List items = (List) result;
        // The result is cast to a List before this check, so a non-list result fails even for an
        // inactive request.
        if (!isActive()) {
            return;
        }
        if (items.isEmpty()) {
            pw.c_2.a.d("No items to play - ignoring play request.", new Object[0]);
            return;
        }
        FullDetailsFragment fragment = this.fragment;
        // Makes sure the lazily created backdrop view model exists.
        ((BackdropViewModel) ((zi.u_2) fragment.backdropViewModel$delegate).getValue()).getClass();
        BaseItemDto baseItemDto = this.$item;
        if (baseItemDto.getType() == BaseItemKind.EPISODE) {
            items.size();
        }
        ((PlaybackLauncher) androidx.media3.session.legacy.n_2.s(PlaybackLauncher.class)).playAt(fragment.t(), items, 0, this.$autoPlay);
    }
}
