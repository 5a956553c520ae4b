/*
 * Dispatches a click on one of the details screen's action buttons to the matching behaviour of
 * the FullDetailsFragment it was built for, chosen by the actionId fixed at construction. Most
 * branches read the fragment's item, currentItem or timerItem. They then open a popup or
 * confirmation dialog, navigate through the fragment's lazily obtained Navigator, start playback,
 * or hand asynchronous work to AppUtils or to a coroutine launched in the fragment's lifecycle
 * scope. The listener keeps no state of its own, and mediaSources is the only fragment field it
 * assigns.
 */
package app.episodes;

import android.view.View;
import android.widget.Toast;

import app.di2.AppUtils;
import app.media3.LazyInitializer;
import app.navigation.Navigator;
import app.navigation.SeasonFactory;
import app.tasks.MultiTaskCoroutine;

import com.garretec.tv.R;
import com.garretec.tv.ui.itemdetail.FullDetailsFragment;

import java.util.ArrayList;

import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.BaseItemKind;
import org.jellyfin.sdk.model.api.UserItemDataDto;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the action buttons of the item details screen; {@code actionId} selects the action.
 */
public final class DetailActionListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        // Arrow cases do not fall through, so exactly one branch runs per click, and any actionId
        // not listed below reaches the default branch.
        switch (this.actionId) {
            case 9 ->
            {
                BaseItemDto dto = this.fragment.item;
                // Passes the fragment's context, the clicked view and a DetailsMenuListener for
                // the fragment's current item to the menu helper.
                androidx.media3.session.legacy.n_2.e0(androidx.media3.session.legacy.n_2.S(this.fragment.d0(), v,
                        new DetailsMenuListener(this.fragment, dto)));
            }
            case 14 ->
            {
                // mediaSources is filled from the item's media sources only on the first click, so
                // later clicks reuse the same list instead of copying it again.
                if (this.fragment.mediaSources != null) {
                    FullDetailsFragment.showPlayOptions(this.fragment, v);
                } else {
                    this.fragment.mediaSources = new ArrayList<>(this.fragment.item.getMediaSources());
                    FullDetailsFragment.showPlayOptions(this.fragment, v);
                }

            }
            case 2 ->
            {
                this.fragment.currentItem.getSeriesTimerId();
                // The branch only informs the user with a long toast and offers no recording
                // options.
                Toast.makeText(this.fragment.d0(), "Recording options not available in this version", Toast.LENGTH_LONG).show();
            }
            case 0 ->
            {
                // With no timer on the current item, this loads related data for its id and
                // continues in FetchItemDetailContinuation; with a timer, it cancels that timer id
                // and continues in FetchAllSeriesContinuation.
                if (this.fragment.currentItem.getTimerId() == null) {
                    AppUtils.loadRelatedItems(this.fragment, this.fragment.currentItem.getId(), new FetchItemDetailContinuation(this, 1));
                } else {
                    AppUtils.cancelTimer(this.fragment, this.fragment.currentItem.getTimerId(), new FetchAllSeriesContinuation(this, 1));
                }
            }
            // Opens the destination that SeasonFactory builds from the item's series id.
            case 5 ->
                    ((Navigator) ((zi.u_2) this.fragment.navigatorLazy).getValue()).navigateToDestination(SeasonFactory.createDestination(this.fragment.item.getSeriesId()));
            case 6 ->
            {
                Object[] objects = new Object[0];
                pw.c_2.a.f("Showing item delete confirmation", objects);
                // The delete confirmation takes its title and message from string resources, and
                // the message is set directly on the builder's params field a.f. "No" closes the
                // dialog with no handler, and "Delete" runs the handler built with 6 for the
                // fragment.
                androidx.appcompat.app.q_2 builder = new dg.f_2(this.fragment.d0())
                        .setTitle(this.fragment.y(R.string.item_delete_confirm_title));
                String message = this.fragment.y(R.string.item_delete_confirm_message);
                builder.a.f = message;
                builder.setNegativeButton(R.string.lbl_no, null)
                        .setPositiveButton(R.string.lbl_delete, new dg.g_2(6, this.fragment)).e();
            }
            case 8 ->
            {
                // The title goes into params.d as the text of lbl_delete and the message into
                // params.f; the positive button passes this listener to the handler built with 2.
                androidx.appcompat.app.q_2 builder = new dg.f_2(this.fragment.d0());
                androidx.appcompat.app.m_2 params = builder.a;
                params.d = params.a.getText(R.string.lbl_delete);
                params.f = this.fragment.y(R.string.msg_cancel_entire_series);
                builder.setPositiveButton(R.string.lbl_cancel_series, new androidx.preference.h_2(2, this))
                        .setNegativeButton(R.string.lbl_no, null).e();
            }
            case 1 ->
            {
                // Without a series timer, this loads related data for the current item and
                // continues in SeriesTimerCallback. With one, it asks for confirmation first, and
                // the "Yes" handler gets this listener with 1.
                if (this.fragment.currentItem.getSeriesTimerId() == null) {
                    AppUtils.loadRelatedItems(this.fragment, this.fragment.currentItem.getId(), new SeriesTimerCallback(this, 1));
                } else {
                    androidx.appcompat.app.q_2 builder = new dg.f_2(this.fragment.d0())
                            .setTitle(this.fragment.y(R.string.lbl_cancel_series));
                    String message = this.fragment.y(R.string.msg_cancel_entire_series);
                    builder.a.f = message;
                    builder.setNegativeButton(R.string.lbl_no, null)
                            .setPositiveButton(R.string.lbl_yes, new androidx.preference.h_2(1, this)).e();
                }
            }
            case 7 ->
            {
                this.fragment.timerItem.getId();
                Toast.makeText(this.fragment.d0(), "Recording options not available in this version", Toast.LENGTH_LONG).show();
            }
            case 4 ->
            {
                // A null seasonKey makes this click do nothing.
                if (this.fragment.seasonKey != null) {
                    ((Navigator) ((zi.u_2) this.fragment.navigatorLazy).getValue()).navigateToDestination(SeasonFactory.createDestination(this.fragment.seasonKey));
                }

            }
            case 10 ->
            {
                FullDetailsFragment fragment = this.fragment;
                zi.v_2 mode = zi.v_2.SYNCHRONIZED;
                // Both lazies use synchronized initialization and are built from the fragment with
                // initializers 7 and 8. They are handed unevaluated to UserDataToggleJob, which
                // runs in the fragment's lifecycle scope.
                zi.u_2 lazy1 = wj.b_2.H(mode, new LazyInitializer(fragment, 7));
                zi.u_2 lazy2 = wj.b_2.H(mode, new LazyInitializer(fragment, 8));
                vm.i0_2.p(androidx.lifecycle.y0_2.h(fragment), null, null, new UserDataToggleJob(fragment, lazy1, lazy2, null, 1), 3);
            }
            // Starts playback at position 0; action 13 differs only by passing true as the third
            // argument.
            case 12 -> this.fragment.startPlayback(this.fragment.item, 0, false);
            case 13 -> this.fragment.startPlayback(this.fragment.item, 0, true);
            case 3 -> AppUtils.startLoadingUpNext(this.fragment);
            case 11 ->
            {
                Intrinsics.checkNotNullParameter(v, "v");
                // Series items go to MultiTaskCoroutine along with the clicked view, and every
                // other item type starts from its saved position.
                if (this.fragment.item.getType() != BaseItemKind.SERIES) {
                    UserItemDataDto userData = this.fragment.item.getUserData();
                    long playbackPosition;
                    if (userData != null) {
                        // ticks are 100 ns units
                        playbackPosition = kotlin.time.g_2.r(userData.getPlaybackPositionTicks() * 100L, kotlin.time.e_2.NANOSECONDS);
                    } else {
                        // Items without user data start from 0.
                        playbackPosition = 0L;
                    }
                    // Example: 600,000,000 saved ticks times 100 is 60,000,000,000 ns (60 s). That
                    // duration is combined with getProgressInterval() taken as milliseconds, and
                    // the result is converted and cast to int as the start position.
                    long startPosition = kotlin.time.c_2.l(playbackPosition,
                            kotlin.time.c_2.s(kotlin.time.g_2.q(FullDetailsFragment.getProgressInterval(), kotlin.time.e_2.MILLISECONDS)));
                    int intValue = (int) kotlin.time.c_2.h(startPosition);
                    this.fragment.startPlayback(this.fragment.item, intValue, false);
                } else {
                    vm.i0_2.p(androidx.lifecycle.y0_2.h(this.fragment), null, null, new MultiTaskCoroutine(this.fragment, v, null, 24), 3);
                }
            }
            // Plays the trailer for actionId 15 and up, negative ids, and any other id not matched
            // above.
            default -> AppUtils.playTrailer(this.fragment);
        }
    }

    /**
     * Selects the branch in onClick; ids 0 to 14 have their own behaviour.
     */
    public final int actionId;

    /**
     * Source of the item, context, dialogs, navigator and playback used by every branch.
     */
    public final FullDetailsFragment fragment;

    public DetailActionListener(FullDetailsFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

}
