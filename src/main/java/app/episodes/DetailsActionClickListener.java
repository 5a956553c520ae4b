/*
 * Handles clicks on the item details screen, with one listener class serving many buttons: the
 * integer action fixed at construction picks the branch, and every branch works on the same
 * FullDetailsFragment. Branches read the fragment's current state (programItem, baseItem,
 * parentItemId, mediaSources) and then toggle recording timers, open confirmation dialogs or
 * popups, navigate, start playback or launch a coroutine. The timer callbacks get this listener,
 * not the fragment, and reach the fragment through its field.
 */
package app.episodes;

import android.view.View;
import android.widget.Toast;

import com.garretec.tv.R;
import com.garretec.tv.ui.itemdetail.FullDetailsFragment;

import java.util.ArrayList;
import java.util.List;

import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.BaseItemKind;
import org.jellyfin.sdk.model.api.UserItemDataDto;

import androidx.appcompat.app.m_2;
import androidx.appcompat.app.q_2;
import core.LazyMode;
import core.LazyValue;
import coroutines.CoroutineLauncher;
import app.source.DialogActionListener;
import app.source.TvModalDialog;
import extensions.ComposeModifierKt;
import helpers.CommonHelpers;
import kotlin.time.DurationUnit;
import timber.log.Timber;
import app.navigation.Destinations;
import navigation.DestinationsCompanion;
import app.navigation.Navigator;
import runtime.Checks;
import coroutines2.DispatchingSuspendLambda;
import app.media5.ServiceProvider;

public final class DetailsActionClickListener implements View.OnClickListener {
    /**
     * Branch selector read on every click; values 0 to 14 have their own case and anything else
     * goes to handleFallbackAction.
     */
    public final int action;
    public final FullDetailsFragment fragment;

    public DetailsActionClickListener(FullDetailsFragment fullDetailsFragment, int action) {
        this.action = action;
        this.fragment = fullDetailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        FullDetailsFragment fullDetailsFragment = this.fragment;
        // Re-reading the fragment's fields on each click means a button always acts on the item
        // currently shown, not on the item present when the listener was built.
        switch (action) {
            case 0:
                // Record toggle: with no timer id a default timer is fetched and handed to
                // TimerCallback, otherwise the existing timer is cancelled through RecordActions.
                if (fullDetailsFragment.programItem.getTimerId() == null) {
                    ComposeModifierKt.fetchDefaultTimer(fullDetailsFragment, fullDetailsFragment.programItem.getId(), new TimerCallback(this, 1));
                    break;
                } else {
                    ComposeModifierKt.cancelTimer(fullDetailsFragment, fullDetailsFragment.programItem.getTimerId(), new RecordActions(this, 1));
                    break;
                }
            case 1:
                // Series toggle: the fetched default timer reaches SeriesTimerCallback with action
                // 1, whose default branch treats it as a SeriesTimerInfoDto and creates the series
                // timer; an existing series timer is only cancelled after a yes/no confirmation.
                if (fullDetailsFragment.programItem.getSeriesTimerId() == null) {
                    ComposeModifierKt.fetchDefaultTimer(fullDetailsFragment, fullDetailsFragment.programItem.getId(), new SeriesTimerCallback(this, 1));
                    break;
                } else {
                    q_2 builder = new TvModalDialog(fullDetailsFragment.e0()).setTitle(fullDetailsFragment.getString(R.string.lbl_cancel_series));
                    String message = fullDetailsFragment.getString(R.string.msg_cancel_entire_series);
                    m_2 params = builder.a;
                    params.f = message;
                    builder.setNegativeButton(R.string.lbl_no, null).setPositiveButton(R.string.lbl_yes, new androidx.preference.h_2(1, this)).e();
                    break;
                }
            case 2:
                fullDetailsFragment.programItem.getSeriesTimerId();
                // The id read above is discarded; the only visible effect is a long toast, since
                // Toast duration 1 is LENGTH_LONG.
                Toast.makeText(fullDetailsFragment.e0(), "Recording options not available in this version", 1).show();
                break;
            case 3:
                ComposeModifierKt.handleDetailAction(fullDetailsFragment);
                break;
            case 4:
                // Without a parent item id the click does nothing.
                if (fullDetailsFragment.parentItemId != null) {
                    Navigator navigator = (Navigator) ((LazyValue) fullDetailsFragment.navigatorLazy).getValue();
                    DestinationsCompanion companion = Destinations.COMPANION;
                    navigator.navigate(Destinations.itemDestination(fullDetailsFragment.parentItemId));
                    break;
                }
                break;
            case 5:
                Navigator navigator2 = (Navigator) ((LazyValue) fullDetailsFragment.navigatorLazy).getValue();
                DestinationsCompanion companion2 = Destinations.COMPANION;
                // Navigates to the series of the current item, using the series id exactly as
                // baseItem reports it.
                navigator2.navigate(Destinations.itemDestination(fullDetailsFragment.baseItem.getSeriesId()));
                break;
            case 6:
                List list = FullDetailsFragment.ITEM_LIST;
                Timber.i("Showing item delete confirmation", new Object[0]);
                q_2 builder2 = new TvModalDialog(fullDetailsFragment.e0()).setTitle(fullDetailsFragment.getString(R.string.item_delete_confirm_title));
                String message2 = fullDetailsFragment.getString(R.string.item_delete_confirm_message);
                m_2 params2 = builder2.a;
                params2.f = message2;
                // Deletion is never started directly; only the positive button of this dialog,
                // through DialogActionListener action 6, acts on the fragment.
                builder2.setNegativeButton(R.string.lbl_no, null).setPositiveButton(R.string.lbl_delete, new DialogActionListener(6, fullDetailsFragment)).e();
                break;
            case 7:
                fullDetailsFragment.seriesTimerInfo.getId();
                Toast.makeText(fullDetailsFragment.e0(), "Recording options not available in this version", 1).show();
                break;
            case 8:
                q_2 builder3 = new TvModalDialog(fullDetailsFragment.e0());
                m_2 params3 = builder3.a;
                params3.d = params3.a.getText(R.string.lbl_delete);
                params3.f = fullDetailsFragment.getString(R.string.msg_cancel_entire_series);
                // Here the positive button carries the cancel-series label and runs h_2 action 2,
                // while the negative button only dismisses.
                builder3.setPositiveButton(R.string.lbl_cancel_series, new androidx.preference.h_2(2, this)).setNegativeButton(R.string.lbl_no, null).e();
                break;
            case 9:
                BaseItemDto baseItemDto = fullDetailsFragment.baseItem;
                Checks.checkParameter("view", view);
                Checks.checkParameter("baseItemDto", baseItemDto);
                // The popup menu is built around the clicked view so it opens next to the button
                // that was pressed.
                CommonHelpers.showPopupMenu(CommonHelpers.buildPopupMenu(fullDetailsFragment.e0(), view, new ItemMenuAction(fullDetailsFragment, baseItemDto)));
                break;
            case 10:
                LazyMode mode = LazyMode.SYNCHRONIZED;
                // Both services are created lazily under synchronized mode, so neither is built
                // until ProgressSyncApi first reads it, and each is built at most once even if
                // read from several threads.
                LazyValue firstService = CommonHelpers.createLazy(mode, new ServiceProvider(fullDetailsFragment, 7));
                LazyValue secondService = CommonHelpers.createLazy(mode, new ServiceProvider(fullDetailsFragment, 8));
                CoroutineLauncher.launch(androidx.lifecycle.x0_2.h(fullDetailsFragment), null, null, new ProgressSyncApi(fullDetailsFragment, firstService, secondService, null, 1), 3);
                break;
            case 11:
                Checks.checkParameter("v", view);
                // Series items resolve what to play in a coroutine; any other type resumes from
                // its saved position.
                if (fullDetailsFragment.baseItem.getType() != BaseItemKind.SERIES) {
                    UserItemDataDto userData = fullDetailsFragment.baseItem.getUserData();
                    long position;
                    if (userData != null) {
                        // The position ticks are multiplied by 100 and taken as nanoseconds, e.g.
                        // 50,000,000 ticks gives 5,000,000,000 ns, which is 5 s; with no user data
                        // the start is zero.
                        position = kotlin.time.g_2.r(userData.getPlaybackPositionTicks() * 100L, DurationUnit.NANOSECONDS);
                    } else {
                        int marker = kotlin.time.c_2.B;
                        position = 0L;
                    }
                    int marker = kotlin.time.c_2.B;
                    // The resume offset from getResumeOffsetMs is in milliseconds and is combined
                    // with the saved position before the result is cast to int for playItem.
                    long start = kotlin.time.c_2.l(position, kotlin.time.c_2.s(kotlin.time.g_2.q(FullDetailsFragment.getResumeOffsetMs(), DurationUnit.MILLISECONDS)));
                    fullDetailsFragment.playItem(fullDetailsFragment.baseItem, (int) kotlin.time.c_2.i(start), false);
                    break;
                } else {
                    CoroutineLauncher.launch(androidx.lifecycle.x0_2.h(fullDetailsFragment), null, null, new DispatchingSuspendLambda(fullDetailsFragment, view, null, 6), 3);
                    break;
                }
            case 12:
                fullDetailsFragment.playItem(fullDetailsFragment.baseItem, 0, false);
                break;
            case 13:
                // Same call as the play-from-start case, differing only in the final flag being
                // true.
                fullDetailsFragment.playItem(fullDetailsFragment.baseItem, 0, true);
                break;
            case 14:
                if (fullDetailsFragment.mediaSources == null) {
                    // The media source list is copied only on the first click and kept on the
                    // fragment, so later clicks and VersionMenuClickListener index the same list.
                    fullDetailsFragment.mediaSources = new ArrayList<>(fullDetailsFragment.baseItem.getMediaSources());
                    FullDetailsFragment.showVersionPopup(fullDetailsFragment, view);
                } else {
                    FullDetailsFragment.showVersionPopup(fullDetailsFragment, view);
                }
                break;
            default:
                ComposeModifierKt.handleFallbackAction(fullDetailsFragment);
                break;
        }
    }
}
