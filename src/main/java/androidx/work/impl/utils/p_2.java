/*
 * A Supplier whose run() picks one of eight actions by the int kind and reads its inputs from four
 * Object slots, casting each slot to the type that kind expects. The general constructor takes
 * kind last. The second constructor fixes kind 7 and stores the context in the fourth slot. Kind 0
 * starts foreground work and sends ACTION_NOTIFY to SystemForegroundService, kind 1 rebinds a view
 * under temporary state, kind 2 builds a CategoryPreference, and kind 3 retargets a scale
 * animation. Kind 4 opens a detail screen, kind 5 restarts a load job, kind 6 publishes three
 * state values, and every other kind creates a danmaku dialog.
 */
package androidx.work.impl.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.model.WorkSpec;

import app.animation2.AnimationScope;
import app.animation2.Interpolators;
import app.animation2.ScaleAnimation;
import app.animation2.ScaleAnimator;

import app.danmaku.DanmakuBinder;

import app.episodes.DetailLauncher;

import app.identity.PreferenceKey;

import app.media.internal.ViewSnapshot;
import app.media.internal.ViewState;
import app.media.internal.ViewUpdate;

import app.remote.DanmakuPrefs;

import app.scraper.ScrapeResult;

import app.tasks.ResumableTask;

import app.work.ForegroundNotification;

import auth.AuthPreferences;

import callbacks.StateCallback;

import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import com.garretec.tv.ui.preference.screen.AuthPreferencesScreen;

import detail.DetailState;

import dispatch.CoroutineContextHolder;
import dispatch.IoDispatcher;

import functions.Supplier;

import java.util.List;
import java.util.UUID;

import jobs.CoroutineJob;
import jobs.CoroutineLauncher;
import jobs.DispatcherHolder;

import liststate.EpisodeListState;

import org.jellyfin.sdk.model.serializer.UUIDSerializerKt;

import paging.PagingHolder;
import paging.PagingState;

import preferences.PreferenceValue;

import refs.Holder;

import session.SessionHolder;

import state.StateHolder;

import ui.preference.category.CategoryPreference;

import zi.y0_2;

/**
 * The slots never change after construction, and what each must hold depends entirely on kind; a
 * non-null value of the wrong type fails with ClassCastException when run() casts it.
 */
public final class p_2 implements Supplier {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Slot order must match the reads in the matching case; any kind outside 0..6 goes to the
     * default branch, which expects an array in first.
     */
    public p_2(final Object o, final Object o2, final Object o3, final Object o4, final int i) {
        this.kind = i;
        this.first = o;
        this.second = o2;
        this.third = o3;
        this.fourth = o4;
    }

    /**
     * Context goes into fourth, not second, because the default branch reads it from there.
     */
    public p_2(final androidx.appcompat.app.r_2[] dialogs, final Context context, final DanmakuPrefs danmakuPrefs, final SessionHolder sessionHolder) {
        this.kind = 7;
        this.first = dialogs;
        this.fourth = context;
        this.second = danmakuPrefs;
        this.third = sessionHolder;
    }

    /**
     * Returns null for kind 0, the new CategoryPreference for kind 2, and y0_2.a for every other
     * kind.
     */
    @Override
    public final Object run() {
        // Each kind runs a different captured action.
        switch (this.kind) {
            case 0: {
                final q_2 workForegroundUpdater = (q_2) this.first;
                final UUID uuid = (UUID) this.second;
                final ForegroundNotification foregroundNotification = (ForegroundNotification) this.third;
                final Context context = (Context) this.fourth;
                final String string = uuid.toString();
                final WorkSpec workSpec = workForegroundUpdater.workSpecDao.getWorkSpec(string);
                // A null spec, or one whose state reports a(), throws before startForeground, so
                // no intent is ever sent for it.
                if (workSpec == null || workSpec.state.a()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                workForegroundUpdater.foregroundProcessor.startForeground(string, foregroundNotification);
                // The two fields of this value fill the KEY_WORKSPEC_ID and KEY_GENERATION extras
                // below.
                final androidx.work.impl.model.j_2 generationId = androidx.media3.session.legacy.n_2.r(workSpec);
                final String dispatcherTag = androidx.work.impl.foreground.c_2.I;
                final Intent intent = new Intent(context, SystemForegroundService.class);
                intent.setAction("ACTION_NOTIFY");
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundNotification.notificationId);
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundNotification.foregroundServiceType);
                intent.putExtra("KEY_NOTIFICATION", foregroundNotification.notification);
                intent.putExtra("KEY_WORKSPEC_ID", generationId.a);
                intent.putExtra("KEY_GENERATION", generationId.b);
                context.startService(intent);
                return null;
            }
            case 1: {
                final ViewState viewState = (ViewState) this.first;
                final PagingState paging = (PagingState) this.second;
                final ViewSnapshot viewSnapshot = (ViewSnapshot) this.third;
                final ViewUpdate viewUpdate = (ViewUpdate) this.fourth;
                final PagingHolder paging2 = viewState.pagingHolder;
                // Saved so the outermost finally can put the holder's paging state back.
                final PagingState b = paging2.state;
                // Binds with temporary state and restores the previous state afterwards, also on failure.
                try {
                    paging2.state = paging;
                    // Snapshot, offsets and lastState are saved; offsets and lastState are then
                    // cleared so bind runs without them, and the matching finally restores all
                    // three, even if bind throws.
                    final ViewSnapshot g = viewState.snapshot;
                    final int[] o2 = viewState.offsets;
                    final EpisodeListState v = viewState.lastState;
                    viewState.offsets = null;
                    viewState.lastState = null;
                    try {
                        viewState.snapshot = viewSnapshot;
                        // Paging is disabled only for the duration of bind; the finally blocks
                        // undo each change in reverse order of setting.
                        final boolean enabled = paging2.enabled;
                        try {
                            paging2.enabled = false;
                            viewState.bind(viewUpdate.title, viewUpdate.subtitle, viewUpdate.items, true);
                        }
                        finally {
                            paging2.enabled = enabled;
                        }
                    }
                    finally {
                        viewState.snapshot = g;
                        viewState.offsets = o2;
                        viewState.lastState = v;
                    }
                }
                finally {
                    paging2.state = b;
                }
                return y0_2.a;
            }
            case 2: {
                final androidx.media3.session.legacy.n_2 authPreferences = (AuthPreferences) this.first;
                final PreferenceKey preferenceKey = (PreferenceKey) this.second;
                final PreferenceKey preferenceKey2 = (PreferenceKey) this.third;
                final PreferenceKey preferenceKey3 = (PreferenceKey) this.fourth;
                final kotlin.reflect.n_2[] screenDelegates = AuthPreferencesScreen.screenDelegates;
                // The first argument comes from w(preferenceKey); the other two are strings from H
                // for the second and third keys, each converted with toUUIDOrNull, so either UUID
                // may be null.
                return new CategoryPreference((PreferenceValue) authPreferences.w(preferenceKey), UUIDSerializerKt.toUUIDOrNull((String) authPreferences.H(preferenceKey2)), UUIDSerializerKt.toUUIDOrNull((String) authPreferences.H(preferenceKey3)));
            }
            case 3: {
                final Float preferred = (Float) this.first;
                final ScaleAnimator scaleAnimator = (ScaleAnimator) this.second;
                final Float preferred2 = (Float) this.third;
                final AnimationScope animationScope = (AnimationScope) this.fourth;
                // Only a change in either target restarts the animation, and Float.equals compares
                // by value. For example, stored 1.0/1.0 with new 1.0/1.2 restarts because scaleY
                // differs, while equal targets leave the running animation alone; a null stored
                // scale also counts as a change.
                if (!preferred.equals(scaleAnimator.scaleX) || !preferred2.equals(scaleAnimator.scaleY)) {
                    scaleAnimator.scaleX = preferred;
                    scaleAnimator.scaleY = preferred2;
                    scaleAnimator.animation = new ScaleAnimation(animationScope, Interpolators.DEFAULT, preferred, preferred2, null);
                    scaleAnimator.animationState.isRunning.setValue(Boolean.TRUE);
                    scaleAnimator.finished = false;
                    scaleAnimator.restartPending = true;
                }
                return y0_2.a;
            }
            case 4: {
                final ScrapeResult scrapeResult = (ScrapeResult) this.first;
                final Activity localDetailsActivity2 = (LocalDetailsActivity) this.second;
                final String s3 = (String) this.third;
                final String sourceJellyfinId = (String) this.fourth;
                // Both locals read the same mediaType field. The value tv or documentary goes to
                // the series screen; any other value goes to the single-item screen.
                final String mediaType = scrapeResult.mediaType;
                final String seriesMediaType = scrapeResult.mediaType;
                if (!mediaType.equals("tv") && !seriesMediaType.equals("documentary")) {
                    final int launchCode = LocalDetailsActivity.launchRequestCode;
                    // A null third slot becomes an empty string for the item screen.
                    DetailLauncher.launchItemDetail(localDetailsActivity2, s3 == null ? "" : s3, scrapeResult.source, scrapeResult.originalTitle, scrapeResult.title, scrapeResult.posterUrl, scrapeResult.backdropUrl, scrapeResult.tmdbId, scrapeResult.releaseDate, sourceJellyfinId, null, 3072);
                }
                else {
                    final int launchCode = LocalDetailsActivity.launchRequestCode;
                    final String seriesName = scrapeResult.seriesName;
                    // The display name is seriesName when present, else source; s3 is passed as
                    // is, so here it may be null.
                    DetailLauncher.launchSeriesDetail(localDetailsActivity2, seriesName == null ? scrapeResult.source : seriesName, scrapeResult.source, scrapeResult.tmdbId, seriesMediaType, s3, sourceJellyfinId, null, null, null);
                }
                // The current activity finishes after either launch.
                localDetailsActivity2.finish();
                return y0_2.a;
            }
            case 5: {
                final LocalDetailsActivity localDetailsActivity = (LocalDetailsActivity) this.first;
                final String s = (String) this.second;
                final Holder holder = (Holder) this.third;
                final FrameLayout layout = (FrameLayout) this.fourth;
                final MediaEntity mediaEntity = (MediaEntity) holder.value;
                String sourceId;
                // A missing entity, a null source id, or an id for which t_2.X0 returns true all
                // leave sourceId null for the task.
                if (mediaEntity == null || (sourceId = mediaEntity.getSourceId()) == null || kotlin.text.t_2.X0(sourceId)) {
                    sourceId = null;
                }
                // The earlier job is cancelled before the field is overwritten, so it is not left
                // running without a reference.
                final CoroutineJob currentLoadJob = localDetailsActivity.currentLoadJob;
                if (currentLoadJob != null) {
                    currentLoadJob.cancel(null);
                }
                final androidx.lifecycle.t_2 lifecycleScope = androidx.lifecycle.y0_2.h(localDetailsActivity);
                final CoroutineContextHolder defaultDispatcher = DispatcherHolder.DEFAULT;
                // Runs the ResumableTask on IoDispatcher in the scope obtained for the activity,
                // and keeps the job so the next run can cancel it.
                localDetailsActivity.currentLoadJob = CoroutineLauncher.launch(lifecycleScope, IoDispatcher.INSTANCE, null, new ResumableTask(sourceId, localDetailsActivity, s, layout, null, 16), 2);
                return y0_2.a;
            }
            case 6: {
                final StateHolder stateHolder = (StateHolder) this.first;
                final DetailState detailState = (DetailState) this.second;
                final List episodes = (List) this.third;
                final List seasons = (List) this.fourth;
                // The three values are set in a fixed order: detail state, then episodes, then
                // seasons.
                stateHolder.detailState.setValue(detailState);
                stateHolder.episodes.setValue(episodes);
                stateHolder.seasons.setValue(seasons);
                return y0_2.a;
            }
            // Handles kind 7 and any other kind outside 0..6.
            default: {
                final androidx.appcompat.app.r_2[] dialogs = (androidx.appcompat.app.r_2[]) this.first;
                final Context context = (Context) this.fourth;
                final DanmakuPrefs danmakuPrefs = (DanmakuPrefs) this.second;
                final SessionHolder sessionHolder = (SessionHolder) this.third;
                // Stores the created dialog in slot 0 of the captured array, so any code holding
                // the same array sees it; the callback is built with kind 4 around the session
                // holder.
                dialogs[0] = DanmakuBinder.create(context, danmakuPrefs, new StateCallback(4, sessionHolder));
                return y0_2.a;
            }
        }
    }
}
