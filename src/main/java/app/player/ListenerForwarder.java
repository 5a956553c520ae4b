/*
 * Adapts player callbacks for two kinds of owner, chosen by kind and fixed at construction.
 * Playback state and video size events are either passed on to a holder's listener list or written
 * as the current value of two state flows. In the flow branch, playback events go to the flow held
 * in the panel's list field, and video sizes go to its titleText field.
 */
package app.player;

import app.subtitles.SubtitlePanel;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import lazyFavorites.PlayerHolder;
import player.PlaybackState;
import player.VideoSize;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

/* Kind 0 fans events out to the holder's listeners; any other kind pushes them into the panel's state flows. */
public final class ListenerForwarder implements PlayerListener {

    public final int kind;

    public final Object owner;

    /**
     * owner must be a PlayerHolder when kind is 0 and a SubtitlePanel for any other kind.
     * Otherwise the first event fails with a ClassCastException.
     */
    public ListenerForwarder(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onPlaybackEvent(PlaybackState event) {
        switch (this.kind) {
            case 0:
                PlayerHolder playerHolder = (PlayerHolder) this.owner;
                ArrayList list = (ArrayList) playerHolder.listeners;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                // Listeners are called in list order on the caller's thread. Changing the list
                // structurally while it is being iterated would throw
                // ConcurrentModificationException.
                for (PlayerListener playerListener : (ArrayList<PlayerListener>) list) {
                    Intrinsics.checkNotNullParameter(playerListener, "$this$callListeners");
                    playerListener.onPlaybackEvent(event);
                    arrayList.add(Unit.INSTANCE);
                }
                return;
            default:
                MutableStateFlow mutableStateFlow = (MutableStateFlow) ((SubtitlePanel) this.owner).list;
                mutableStateFlow.getClass();
                // A state flow keeps only its latest value, so a rapid series of events can leave
                // collectors seeing just the last one.
                mutableStateFlow.setValue(event);
                return;
        }
    }

    @Override
    public final void onVideoSizeChanged(int i, int i2) {
        switch (this.kind) {
            case 0:
                ArrayList list = (ArrayList) ((PlayerHolder) this.owner).listeners;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (PlayerListener playerListener : (ArrayList<PlayerListener>) list) {
                    Intrinsics.checkNotNullParameter(playerListener, "$this$callListeners");
                    playerListener.onVideoSizeChanged(i, i2);
                    arrayList.add(Unit.INSTANCE);
                }
                return;
            default:
                MutableStateFlow mutableStateFlow = (MutableStateFlow) ((SubtitlePanel) this.owner).titleText;
                // Width and height are wrapped in a new VideoSize before being published.
                VideoSize videoSize = new VideoSize(i, i2);
                mutableStateFlow.getClass();
                mutableStateFlow.setValue(videoSize);
                return;
        }
    }
}
