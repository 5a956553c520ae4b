/*
 * Coroutine frame for LocalVideoPlayerFragment.loadEmbyEpisodePanel, keeping the values that must
 * outlive a suspension: catalog item, media, two lists, position and token.
 */
package app.player.ui2;

import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

import catalog.CatalogItem;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class PlayerContinuation extends ContinuationImpl {
    public CatalogItem catalogItem;
    public final LocalVideoPlayerFragment fragment;
    public MediaEntity media;
    public List listA;
    public List listB;
    public long position;
    public Object result;
    public int state;
    public String token;

    public PlayerContinuation(LocalVideoPlayerFragment localVideoPlayerFragment, Continuation continuation) {
        super(continuation);
        this.fragment = localVideoPlayerFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value from the finished suspension is stored before re-entry so the resumed function
        // can read it from this frame.
        this.result = obj;
        // The sign bit of state is set and its lower bits are left as they were; the fragment
        // function is then re-entered with a null first argument and this frame.
        this.state |= Integer.MIN_VALUE;
        return LocalVideoPlayerFragment.loadEmbyEpisodePanel(this.fragment, null, this);
    }
}
