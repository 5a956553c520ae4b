/*
 * A Supplier that resumes playback of a given item on the fragment from a stored position and
 * returns Unit.
 */
package app.episodes;

import kotlin.Unit;
import app.functions.Supplier;

import com.garretec.tv.ui.itemdetail.FullDetailsFragment;

import kotlin.time.DurationConverter;

import org.jellyfin.sdk.model.api.BaseItemDto;

public final class ResumeAction implements Supplier {
    public final FullDetailsFragment fragment;
    public final BaseItemDto dto;
    public final long positionMs;

    public ResumeAction(FullDetailsFragment fullDetailsFragment, BaseItemDto baseItemDto, long j) {
        this.fragment = fullDetailsFragment;
        this.dto = baseItemDto;
        this.positionMs = j;
    }

    @Override
    public final Object get() {
        // The position is converted by DurationConverter.toWholeMillis and cast to int, and false
        // is passed where FullDetailsAction's play-from-zero path passes true.
        this.fragment.playFrom(this.dto, (int) DurationConverter.toWholeMillis(this.positionMs), false);
        return Unit.INSTANCE;
    }
}
