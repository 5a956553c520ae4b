package app.tv.layout;

import kotlin.Unit;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.extractor.DefaultExtractorsFactory;
import org.koin.java.KoinJavaComponent;

import ao.p_2;

import app.compose.pipeline.ScrapeContinuation;
import app.di.factories.Scope;
import timber.log.Timber;
import app.mapping.SaveableState;
import androidx.compose.ui.text.style.TextForegroundStyle;
import app.media.util.LoadSeriesTask;
import app.media.util.MediaItemHolder;
import app.media.util.MenuSource;
import app.media.util.ProgressUpdater;
import app.media5.ImageCache;
import app.media5.TempFileFilter;
import app.menu.MenuPresenter;
import app.player.dolby.DiagnosticsRenderersFactory;
import app.player.dolby.DolbyVisionDiagnostics;
import app.player.dolby.DolbyVisionVideoRenderer;
import app.player.dolby.PlayerEventListener;
import app.player.dolby.PlayerState;
import app.player.events.EventListenerEntry;
import app.player.events.EventQueue;
import app.table.MutableVectorList;
import app.tasks2.CursorState;
import app.tasks2.ImportLookupContinuation;


import catalog.MediaItem;

import com.garretec.tv.ui.browsing.BrowseGridFragment;
import com.garretec.tv.ui.browsing.DestinationFragmentView;
import com.garretec.tv.ui.browsing.DiscoverRankingGridActivity;
import com.garretec.tv.ui.browsing.discover.DiscoverRankingLoader;
import com.garretec.tv.ui.widget.TVNavigationRailView;

import core.KeyValuePair;
import core.Lazy2;

import app.combined.MultiTypeHolder;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;

import net.UrlPathBuilder;

import org.slf4j.Logger;

import runtime.DetailsState;

import scan.PreferenceChangeListener;
import scan.ScanProgress;

import selection.SelectionState;


import sets.BrowseContinuation;

import sources.SourceHolder;
import sources.SourceWrapper;

import state.EntryContent;
import state.LazyValue;
import state.ValueFactory;

import tmdb.TmdbService;


import kotlin.jvm.internal.Intrinsics;

// Runs one of several deferred actions on its target, chosen by kind.
public final class TaskDispatcher implements kotlin.jvm.functions.Function0 {
    /**
     * kind picks the branch in d(), and target must be of the type that branch casts to, or a
     * ClassCastException is thrown.
     */
    public final int kind;
    public final Object target;

    public TaskDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TVNavigationRailView railView = (TVNavigationRailView) this.target;
                int defaultStyle = TVNavigationRailView.DEFAULT_STYLE;
                railView.updateCapsuleStyle();
                return Unit.INSTANCE;
            case 1:
                return kotlin.jvm.internal.ArrayIteratorKt.iterator((Object[]) this.target);
            case 2:
                return ((Iterable) this.target).iterator();
            case 3:
                return (TextForegroundStyle) this.target;
            case 4:
                return KoinJavaComponent.get((Class) this.target);
            case 5:
                return (SaveableState) this.target;
            case 6:
                return ((CursorState) this.target).snapshot();
            case 7:
                return new ImportLookupContinuation((ScrapeContinuation) this.target, 0.0f);
            case 8:
                long timestamp = ((PreferenceChangeListener) this.target).getTimestamp();
                return new ScanProgress(timestamp);
            case 9:
                return ((DolbyVisionVideoRenderer) this.target).diagnostics.outputSupport;
            case 10:
                PlayerState playerState = (PlayerState) this.target;
                androidx.media3.datasource.DataSource.Factory dataSourceFactory = playerState.dataSourceHolder.baseDataSourceFactory;
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                ActivityManager activityManager = (ActivityManager) playerState.context.getSystemService(ActivityManager.class);
                int lowRamFlag;
                // Only two states are possible here. Low-RAM devices get the larger extractor
                // search size, so the throw below is never reached.
                if (activityManager != null && activityManager.isLowRamDevice()) {
                    lowRamFlag = 1;
                } else {
                    lowRamFlag = 0;
                }
                int searchBytes;
                if (lowRamFlag == 1) {
                    searchBytes = 338400;
                } else {
                    if (lowRamFlag != 0) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    searchBytes = 112800;
                }
                extractorsFactory.setTsExtractorTimestampSearchBytes(searchBytes);
                extractorsFactory.setConstantBitrateSeekingEnabled(true);
                extractorsFactory.setConstantBitrateSeekingAlwaysEnabled(true);
                DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory, extractorsFactory);
                DefaultRenderersFactory renderersFactory = new DiagnosticsRenderersFactory(playerState.context, playerState.diagnostics);
                renderersFactory.setEnableDecoderFallback(true);
                renderersFactory.setExtensionRendererMode(1);
                // Buffers: 15000 min, 60000 max, 10000 and 15000 playback thresholds; the builder
                // checks that they are in order.
                androidx.media3.exoplayer.upstream.DefaultAllocator allocator = new androidx.media3.exoplayer.upstream.DefaultAllocator(true, 65536);
                DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setAllocator(allocator).setBufferDurationsMs(15000, 60000, 10000, 15000).setPrioritizeTimeOverSizeThresholds(true).build();
                Context context = playerState.context;
                ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context);
                // Every builder setter must run before build(); a setter after it throws.
                playerBuilder.setRenderersFactory(renderersFactory);
                playerBuilder.setLoadControl(loadControl);
                SeekParameters seekParameters = SeekParameters.CLOSEST_SYNC;
                playerBuilder.setSeekParameters(seekParameters);
                androidx.media3.exoplayer.trackselection.DefaultTrackSelector trackSelector =
                        new androidx.media3.exoplayer.trackselection.DefaultTrackSelector(playerState.context);
                androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters currentParameters = trackSelector.getParameters();
                currentParameters.getClass();
                androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters.Builder parametersBuilder =
                        currentParameters.buildUpon();
                TrackSelectionParameters.AudioOffloadPreferences defaultAudioPreferences = TrackSelectionParameters.AudioOffloadPreferences.DEFAULT;
                defaultAudioPreferences.getClass();
                TrackSelectionParameters.AudioOffloadPreferences.Builder audioPreferencesBuilder = defaultAudioPreferences.buildUpon();
                // Only the offload mode is changed (enabled); the rest is copied from the defaults.
                audioPreferencesBuilder.setAudioOffloadMode(1);
                parametersBuilder.setAudioOffloadPreferences(audioPreferencesBuilder.build());
                parametersBuilder.setAllowAudioMixedChannelCountAdaptiveness(true);
                trackSelector.setParameters(parametersBuilder.build());
                playerBuilder.setTrackSelector(trackSelector);
                playerBuilder.setMediaSourceFactory(mediaSourceFactory);
                androidx.media3.common.AudioAttributes audioAttributes = new androidx.media3.common.AudioAttributes.Builder().setContentType(0).setUsage(1).build();
                playerBuilder.setAudioAttributes(audioAttributes, true);
                playerBuilder.setHandleAudioBecomingNoisy(true);
                ExoPlayer player = playerBuilder.build();
                PlayerEventListener playerEventListener = new PlayerEventListener(playerState);
                // The diagnostics and the event logger are attached as analytics listeners right
                // after construction, before any media is set, so no early events are missed.
                player.addListener(playerEventListener);
                DolbyVisionDiagnostics dolbyVisionDiagnostics = playerState.diagnostics;
                androidx.media3.exoplayer.analytics.AnalyticsCollector analyticsCollector = player.getAnalyticsCollector();
                dolbyVisionDiagnostics.getClass();
                analyticsCollector.addListener(dolbyVisionDiagnostics);
                androidx.media3.exoplayer.util.EventLogger eventLogger = new androidx.media3.exoplayer.util.EventLogger();
                player.addAnalyticsListener(eventLogger);
                Timber.Forest playerLogger = Timber.Forest;
                playerLogger.i("\ud83d\udd27 [ExoPlayer] LoadControl configured: minBuffer=15000ms, maxBuffer=60000ms, targetBytes=UNSET");
                playerLogger.i("\ud83d\udd27 [ExoPlayer] DataSource.Factory: " + dataSourceFactory.getClass().getSimpleName());
                playerLogger.i("\ud83d\udd27 [ExoPlayer] Seek parameters: CLOSEST_SYNC (快进优化已启用)");
                playerLogger.i("\ud83d\udd27 [ExoPlayer] \ud83d\ude80 核武器级优化: bufferForPlayback=0ms (立即播放，不等待缓冲)");
                return player;
            case 11:
                ImageCache imageCache = (ImageCache) this.target;
                File file = new File(imageCache.context.getFilesDir(), "tmdb_images");
                // The directory is created on first use. mkdirs failure is not checked.
                if (!file.exists()) {
                    file.mkdirs();
                }
                // Every call deletes the files that TempFileFilter accepts, and ignores each
                // delete result. The directory is returned either way.
                File[] staleFiles = file.listFiles(new TempFileFilter());
                if (staleFiles != null) {
                    for (File staleFile : staleFiles) {
                        staleFile.delete();
                    }
                }
                return file;
            case 14:
                LazyValue lazyValue = (LazyValue) this.target;
                ValueFactory valueFactory = lazyValue.factory;
                Object value = lazyValue.value;
                // The factory is never called with a null value; an uninitialised LazyValue throws
                // IllegalArgumentException.
                if (value == null) {
                    throw new IllegalArgumentException("Value should be initialized");
                }
                return valueFactory.create(lazyValue, value);
            case 15:
                MultiTypeHolder multiTypeHolder = ((EntryContent) this.target).state;
                // Returns null both when there is no state holder and when it saved nothing, so an
                // empty Bundle is never returned.
                if (multiTypeHolder != null) {
                    Bundle savedState = androidx.media3.session.legacy.n_2.j(new KeyValuePair[0]);
                    multiTypeHolder.saveState(savedState);
                    if (!savedState.isEmpty()) {
                        return savedState;
                    }
                }
                return null;
            case 16:
                return new SourceWrapper(0, (SourceHolder) this.target);
            case 17:
                MediaItemHolder mediaItemHolder = (MediaItemHolder) this.target;
                return new LoadSeriesTask(((MediaItem) mediaItemHolder).item);
            case 18:
                return new MenuPresenter((MenuSource) this.target);
            case 19:
                return (Logger) this.target;
            case 20:
                ProgressUpdater progressUpdater = (ProgressUpdater) this.target;
                long positionMs = progressUpdater.timer.positionMs;
                // The current position is passed as both arguments.
                progressUpdater.update(positionMs, positionMs);
                return Unit.INSTANCE;
            case 22:
                UrlPathBuilder.closeQuietly((Closeable) ((DetailsState) this.target).resource);
                return Unit.INSTANCE;
            case 24:
                EventQueue eventQueue = (EventQueue) this.target;
                // The dispatching flag, set under the lock, keeps a nested call from walking the
                // list again. The outer loop runs another pass as long as retryPending reports
                // more work. Listener actions run while the lock is held.
                do {
                    synchronized (eventQueue.lock) {
                        if (!eventQueue.dispatching) {
                            eventQueue.dispatching = true;
                            try {
                                MutableVectorList mutableVectorList = eventQueue.list;
                                Object[] entries = mutableVectorList.content;
                                int entryCount = mutableVectorList.size;
                                for (int entryIndex = 0; entryIndex < entryCount; entryIndex++) {
                                    EventListenerEntry eventListenerEntry = (EventListenerEntry) entries[entryIndex];
                                    BrowseContinuation browseContinuation = eventListenerEntry.set;
                                    uj.l_2 action = eventListenerEntry.action;
                                    Object[] keys = browseContinuation.keys;
                                    long[] metadata = browseContinuation.metadata;
                                    int lastGroup = metadata.length - 2;
                                    // Walk the metadata in groups of eight slots and visit every occupied slot.
                                    if (lastGroup >= 0) {
                                        int group = 0;
                                        while (true) {
                                            long slots = metadata[group];
                                            // A group whose test equals the mask has no occupied
                                            // slot and is skipped whole.
                                            if ((((~slots) << 7) & slots & (-9187201950435737472L)) != -9187201950435737472L) {
                                                // Every group scans 8 slots except the last, which
                                                // scans 7: when group equals lastGroup the shift
                                                // yields 1, giving 8 - 1.
                                                int slotsInGroup = 8 - ((~(group - lastGroup)) >>> 31);
                                                for (int slot = 0; slot < slotsInGroup; slot++) {
                                                    // A low byte under 128 marks an occupied slot. The
                                                    // key index is group * 8 + slot, so group 2, slot 3
                                                    // reads keys[19].
                                                    if ((slots & 255) < 128) {
                                                        action.invoke(keys[(group << 3) + slot]);
                                                    }
                                                    slots >>= 8;
                                                }
                                                // A short group can only be the last one, so the
                                                // walk ends there.
                                                if (slotsInGroup != 8) {
                                                    break;
                                                }
                                            }
                                            if (group != lastGroup) {
                                                group++;
                                            } else {
                                                break;
                                            }
                                        }
                                    }
                                    // Each set is cleared after all of its keys have been passed
                                    // to its action.
                                    browseContinuation.clear();
                                }
                            } finally {
                                eventQueue.dispatching = false;
                            }
                        }
                    }
                } while (eventQueue.retryPending());
                return Unit.INSTANCE;
            case 25:
                return kotlin.collections.d0_2.m((KeyValuePair) this.target);
            case 27:
                BrowseGridFragment browseGridFragment = (BrowseGridFragment) this.target;
                SelectionState selectionState = browseGridFragment.scope.selection;
                // Removal happens only while a selection exists, and then only if it is active and
                // the focused item is not pinned, or it is locked and the item is selectable.
                if (selectionState != null && ((selectionState.active && !browseGridFragment.focusedItem.isPinned()) || (browseGridFragment.scope.selection.locked && browseGridFragment.focusedItem.isSelectable()))) {
                    ((LinearLayout) browseGridFragment.headerBinding.root).requestFocus();
                    Scope scope = browseGridFragment.scope;
                    scope.remove(browseGridFragment.focusedItem);
                    scope.size--;
                    browseGridFragment.selectIndex(browseGridFragment.scope.indexOf(browseGridFragment.focusedItem));
                }
                return null;
            case 28:
                DestinationFragmentView destinationView = (DestinationFragmentView) this.target;
                int destinationFlags = DestinationFragmentView.DEFAULT_FLAGS;
                return FragmentManager.findFragmentManager(destinationView);
            // Every kind above 28 ends up here.
            default:
                return new DiscoverRankingLoader((TmdbService) ((Lazy2) ((DiscoverRankingGridActivity.GridFragment) this.target).lazySyncHolder).getValue());
        }
    }
}
