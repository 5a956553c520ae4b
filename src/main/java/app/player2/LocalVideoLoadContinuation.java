/*
 * Holds the locals of one suspended LocalVideoPlayerFragment.mediaRepositoryLazy call. The
 * fragment is fixed when the frame is built, and the other fields start empty. invokeSuspend saves
 * the resumed value, sets the sign bit of stateFlags and re-enters that function with the stored
 * fragment.
 */
package app.player2;

import app.emby.EmbyEpisodes;

import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

import java.util.List;

public final class LocalVideoLoadContinuation extends ij.c_2 {
    public final LocalVideoPlayerFragment fragment;
    public Object result;
    public int stateFlags;
    public String title;
    public EmbyEpisodes episodes;
    public List audioTracks;
    public List subtitleTracks;
    public MediaEntity mediaEntity;
    public long position;

    public LocalVideoLoadContinuation(LocalVideoPlayerFragment localVideoPlayerFragment, ij.c_2 continuation) {
        super(continuation);
        this.fragment = localVideoPlayerFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return LocalVideoPlayerFragment.mediaRepositoryLazy(this.fragment, null, this);
    }
}
