/*
 * Fills a popup menu for a details fragment, as a function applied to a MenuItemAdder. The
 * constructor chosen fixes the mode. Fragment first builds a menu of extra actions, each added
 * only when the matching fragment view exists and is not visible. Item first builds a resume menu:
 * resume from the saved position with the fragment's resume offset applied, or play from the
 * beginning.
 */
package app.episodes;

import android.view.View;

import kotlin.Unit;

import app.media5.MenuItemAdder;
import app.media5.TimeFormat;
import app.tasks2.ActionLambda;

import com.garretec.tv.R;
import com.garretec.tv.ui.itemdetail.FullDetailsFragment;

import kotlin.time.DurationUnit;

import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.UserItemDataDto;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemMenuAction implements Function1 {
    public final int menuId;
    public final FullDetailsFragment fragment;
    public final BaseItemDto item;

    /**
     * Only the argument order picks the mode: item first gives menuId 1, the resume menu, and
     * fragment first gives 0.
     */
    public ItemMenuAction(BaseItemDto baseItemDto, FullDetailsFragment fullDetailsFragment) {
        this.menuId = 1;
        this.item = baseItemDto;
        this.fragment = fullDetailsFragment;
    }

    public ItemMenuAction(FullDetailsFragment fullDetailsFragment, BaseItemDto baseItemDto) {
        this.menuId = 0;
        this.fragment = fullDetailsFragment;
        this.item = baseItemDto;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.menuId;
        Unit unit = Unit.INSTANCE;
        FullDetailsFragment fullDetailsFragment = this.fragment;
        BaseItemDto baseItemDto = this.item;
        MenuItemAdder menuItemAdder = (MenuItemAdder) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(menuItemAdder, "$this$popupMenu");
                View view = fullDetailsFragment.defaultSourceName;
                // 0 is View.VISIBLE, so an entry is offered only when its view exists but is
                // hidden or gone; a null view adds nothing. Each entry's SmartNavContinuation gets
                // its own index from 0 to 3.
                if (view != null && view.getVisibility() != 0) {
                    String string = fullDetailsFragment.getString(R.string.lbl_shuffle_all);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    menuItemAdder.addItem(string, new SmartNavContinuation(fullDetailsFragment, 0));
                }
                View view2 = fullDetailsFragment.trailerContainer;
                if (view2 != null && view2.getVisibility() != 0) {
                    String string2 = fullDetailsFragment.getString(R.string.lbl_play_trailers);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    menuItemAdder.addItem(string2, new SmartNavContinuation(fullDetailsFragment, 1));
                }
                View view3 = fullDetailsFragment.currentTab;
                if (view3 != null && view3.getVisibility() != 0) {
                    UserItemDataDto userData = baseItemDto.getUserData();
                    // The label follows the item's favorite flag; missing user data counts as not
                    // favorite and shows the add label.
                    String string3 = fullDetailsFragment.getString(Intrinsics.areEqual(userData != null ? Boolean.valueOf(userData.isFavorite()) : null, Boolean.TRUE) ? R.string.lbl_remove_favorite : R.string.lbl_add_favorite);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    menuItemAdder.addItem(string3, new SmartNavContinuation(fullDetailsFragment, 2));
                }
                View view4 = fullDetailsFragment.titleView;
                if (view4 != null && view4.getVisibility() != 0) {
                    String string4 = fullDetailsFragment.getString(R.string.lbl_goto_series);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    menuItemAdder.addItem(string4, new SmartNavContinuation(fullDetailsFragment, 3));
                }
                return unit;
            default:
                Intrinsics.checkNotNullParameter(menuItemAdder, "$this$popupMenu");
                UserItemDataDto userData2 = baseItemDto.getUserData();
                // Playback position is stored in 100-nanosecond ticks, so multiplying by 100 gives
                // nanoseconds; with no user data the position is 0.
                long playbackPosition = userData2 != null ? kotlin.time.g_2.r(userData2.getPlaybackPositionTicks() * 100L, DurationUnit.NANOSECONDS) : 0L;
                // The resume point is derived from the playback position and FullDetailsFragment's
                // RESUME_OFFSET_MILLIS.
                long resumePosition = kotlin.time.c_2.l(playbackPosition, kotlin.time.c_2.s(kotlin.time.g_2.q(FullDetailsFragment.getRESUME_OFFSET_MILLIS(), DurationUnit.MILLISECONDS)));
                Object[] objArr = new Object[1];
                // The same resumePosition is used for the label and passed to ResumeSeekAction, so
                // the time shown matches the seek target.
                objArr[0] = TimeFormat.formatDuration(kotlin.time.c_2.i(resumePosition));
                String string5 = fullDetailsFragment.getString(R.string.lbl_resume_from, objArr);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                menuItemAdder.addItem(string5, new ResumeSeekAction(fullDetailsFragment, baseItemDto, resumePosition));
                String string6 = fullDetailsFragment.getString(R.string.lbl_from_beginning);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                menuItemAdder.addItem(string6, new ActionLambda(25, fullDetailsFragment, baseItemDto));
                return unit;
        }
    }
}
