/*
 * Fills a popup menu for a full details screen, chosen by kind, which the two constructors fix by
 * their argument order. Kind 0 adds overflow entries for shuffle, trailers, favorite and
 * go-to-series when the matching button exists but is not visible. Kind 1 offers two choices:
 * resume from a position derived from the saved playback position and the resume offset, or start
 * from the beginning.
 */
package app.episodes;

import android.view.View;

import com.garretec.tv.R;
import com.garretec.tv.ui.itemdetail.FullDetailsFragment;

import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.UserItemDataDto;

import app.actions.CancelChecker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.media3.PopupMenuBuilder;
import app.media3.TimeFormat;
import kotlin.time.DurationUnit;

public final class DetailsMenuAction implements Function1 {
    /**
     * 0 builds the overflow menu; any other value builds the resume menu.
     */
    public final int kind;
    public final FullDetailsFragment fragment;
    public final BaseItemDto dto;

    public DetailsMenuAction(FullDetailsFragment fullDetailsFragment, BaseItemDto baseItemDto) {
        this.kind = 0;
        this.fragment = fullDetailsFragment;
        this.dto = baseItemDto;
    }

    public DetailsMenuAction(BaseItemDto baseItemDto, FullDetailsFragment fullDetailsFragment) {
        this.kind = 1;
        this.dto = baseItemDto;
        this.fragment = fullDetailsFragment;
    }

    /**
     * p0 is the menu builder and must be non-null in both branches. Entries are appended in the
     * order the add calls run, and Unit is returned.
     */
    @Override // app.functions.Function1
    public final Object invoke(Object p0) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        FullDetailsFragment fullDetailsFragment = this.fragment;
        BaseItemDto baseItemDto = this.dto;
        PopupMenuBuilder popupMenuBuilder = (PopupMenuBuilder) p0;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(popupMenuBuilder, "$this$popupMenu");
                View view = fullDetailsFragment.shuffleButton;
                // Visibility 0 is VISIBLE, so only actions whose button exists but is missing from
                // the button row reach the menu. A null button adds nothing.
                if (view != null && view.getVisibility() != 0) {
                    String string = fullDetailsFragment.getString(R.string.lbl_shuffle_all);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    popupMenuBuilder.add(string, new FullDetailsAction(fullDetailsFragment, 0));
                }
                View view2 = fullDetailsFragment.trailersButton;
                if (view2 != null && view2.getVisibility() != 0) {
                    String string2 = fullDetailsFragment.getString(R.string.lbl_play_trailers);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    popupMenuBuilder.add(string2, new FullDetailsAction(fullDetailsFragment, 1));
                }
                View view3 = fullDetailsFragment.favoriteButton;
                if (view3 != null && view3.getVisibility() != 0) {
                    UserItemDataDto userData = baseItemDto.getUserData();
                    // The remove label is used only when user data exists and reports a favorite;
                    // missing user data gives the add label.
                    String string3 = fullDetailsFragment.getString(Intrinsics.areEqual(userData != null ? Boolean.valueOf(userData.isFavorite()) : null, Boolean.TRUE) ? R.string.lbl_remove_favorite : R.string.lbl_add_favorite);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    popupMenuBuilder.add(string3, new FullDetailsAction(fullDetailsFragment, 2));
                }
                View view4 = fullDetailsFragment.goToSeriesButton;
                if (view4 != null && view4.getVisibility() != 0) {
                    String string4 = fullDetailsFragment.getString(R.string.lbl_goto_series);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    popupMenuBuilder.add(string4, new FullDetailsAction(fullDetailsFragment, 3));
                }
                return unit;
            default:
                Intrinsics.checkNotNullParameter(popupMenuBuilder, "$this$popupMenu");
                UserItemDataDto userData2 = baseItemDto.getUserData();
                long position;
                // For example, 600,000,000 ticks times 100 gives 60,000,000,000 ns, a 60-second
                // position; without user data the position is 0.
                if (userData2 != null) {
                    // playback ticks are 100 ns units
                    position = kotlin.time.g_2.r(userData2.getPlaybackPositionTicks() * 100L, DurationUnit.NANOSECONDS);
                } else {
                    position = 0L;
                }
                // The adjusted position l is computed once from the position and
                // getResumeOffsetMs. It is both formatted for the label and passed to
                // ResumeAction, so the time shown matches the one used.
                long l = kotlin.time.c_2.l(position, kotlin.time.c_2.s(kotlin.time.g_2.q(FullDetailsFragment.getResumeOffsetMs(), DurationUnit.MILLISECONDS)));
                String string5 = fullDetailsFragment.getString(R.string.lbl_resume_from, TimeFormat.formatDuration(kotlin.time.c_2.h(l)));
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                popupMenuBuilder.add(string5, new ResumeAction(fullDetailsFragment, baseItemDto, l));
                String string6 = fullDetailsFragment.getString(R.string.lbl_from_beginning);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                // The second entry hands the fragment and item to CancelChecker with code 15.
                popupMenuBuilder.add(string6, new CancelChecker(15, fullDetailsFragment, baseItemDto));
                return unit;
        }
    }
}
