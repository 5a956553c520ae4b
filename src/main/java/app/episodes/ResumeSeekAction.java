/*
 * Menu action that starts playback of the stored item from the stored seek position. It passes the
 * fragment's playItem an int derived from that position, with false as the third argument.
 */
package app.episodes;

import kotlin.Unit;

import com.garretec.tv.ui.itemdetail.FullDetailsFragment;

import org.jellyfin.sdk.model.api.BaseItemDto;

import kotlin.jvm.functions.Function0;

public final class ResumeSeekAction implements Function0 {
    public final FullDetailsFragment fragment;
    public final BaseItemDto item;
    public final long seekPosition;

    public ResumeSeekAction(FullDetailsFragment fragment, BaseItemDto baseItemDto, long j) {
        this.fragment = fragment;
        this.item = baseItemDto;
        this.seekPosition = j;
    }

    @Override
    public final Object d() {
        int position = (int) kotlin.time.c_2.i(this.seekPosition);
        this.fragment.playItem(this.item, position, false);
        return Unit.INSTANCE;
    }
}
