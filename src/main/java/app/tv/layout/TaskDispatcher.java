/*
 * Runs one deferred action against a single target, chosen by kind, and returns its result, so it
 * can stand wherever a Kotlin no-argument function is expected. The actions range from trivial
 * ones (returning the target, iterating an array or Iterable, a Koin lookup) to building a fully
 * configured ExoPlayer for a PlayerState and preparing the image cache directory. Every kind not
 * listed in the switch falls to the default, which builds a DiscoverRankingLoader. The target is
 * cast per kind, so a kind that does not match its target throws ClassCastException when invoked.
 * Nothing is cached, so each call repeats its work and, for kind 10, creates a new player.
 */
package app.tv.layout;

import kotlin.Unit;

import android.app.ActivityManager;
import android.content.Context;
import android.widget.LinearLayout;

import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.extractor.DefaultExtractorsFactory;
import org.koin.java.KoinJavaComponent;


import app.di.factories.PagedItemAdapter;
import timber.log.Timber;
import androidx.compose.ui.text.style.TextForegroundStyle;
import app.media5.ImageCache;
import app.media5.TempFileFilter;
import app.player.dolby.DiagnosticsRenderersFactory;
import app.player.dolby.DolbyVisionDiagnostics;
import app.player.dolby.DolbyVisionVideoRenderer;
import app.player.dolby.PlayerEventListener;
import app.player.dolby.PlayerState;



import com.garretec.tv.ui.browsing.BrowseGridFragment;
import com.garretec.tv.ui.browsing.DiscoverRankingGridActivity;
import com.garretec.tv.ui.browsing.discover.DiscoverRankingLoader;
import com.garretec.tv.ui.widget.TVNavigationRailView;



import java.io.File;
import java.util.ArrayList;


import org.slf4j.Logger;



import selection.SelectionState;





import tmdb.TmdbService;


import kotlin.jvm.internal.Intrinsics;

// Runs one of several deferred actions on its target, chosen by kind.
public final class TaskDispatcher implements kotlin.jvm.functions.Function0 {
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
                // Kind 0 refreshes the rail's capsule style and returns Unit to satisfy the
                // Function0 contract.
                railView.updateCapsuleStyle();
                return Unit.INSTANCE;
            case 1:
                // Kinds 1 and 2 give a fresh iterator on each call, so the Function0 can be
                // invoked repeatedly to restart iteration.
                return kotlin.jvm.internal.ArrayIteratorKt.iterator((Object[]) this.target);
            case 2:
                return ((Iterable) this.target).iterator();
            case 3:
                return (TextForegroundStyle) this.target;
            case 4:
                // Resolves an instance from Koin by the target Class.
                return KoinJavaComponent.get((Class) this.target);
            case 9:
                return ((DolbyVisionVideoRenderer) this.target).diagnostics.outputSupport;
            case 10:
                PlayerState playerState = (PlayerState) this.target;
                androidx.media3.datasource.DataSource.Factory dataSourceFactory = playerState.dataSourceHolder.baseDataSourceFactory;
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                // When no ActivityManager is available, the device is treated as not low-RAM.
                ActivityManager activityManager = (ActivityManager) playerState.context.getSystemService(ActivityManager.class);
                int lowRamFlag;
                if (activityManager != null && activityManager.isLowRamDevice()) {
                    lowRamFlag = 1;
                } else {
                    lowRamFlag = 0;
                }
                int searchBytes;
                // Low-RAM devices get 338400 bytes, three times the 112800 used otherwise, for the
                // window the TS extractor scans for timestamps.
                if (lowRamFlag == 1) {
                    searchBytes = 338400;
                } else {
                    if (lowRamFlag != 0) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    searchBytes = 112800;
                }
                extractorsFactory.setTsExtractorTimestampSearchBytes(searchBytes);
                // Lets extractors seek in streams without a seek table by estimating positions
                // from a constant bitrate, and enables this even when such seeking would normally
                // be switched off.
                extractorsFactory.setConstantBitrateSeekingEnabled(true);
                extractorsFactory.setConstantBitrateSeekingAlwaysEnabled(true);
                DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory, extractorsFactory);
                DefaultRenderersFactory renderersFactory = new DiagnosticsRenderersFactory(playerState.context, playerState.diagnostics);
                // Decoder fallback lets a lower-priority decoder take over when the preferred one
                // fails to initialise. Extension renderer mode is passed as the raw int 1.
                renderersFactory.setEnableDecoderFallback(true);
                renderersFactory.setExtensionRendererMode(1);
                // Buffers: 15000 min, 60000 max, 10000 and 15000 playback thresholds; the builder
                // checks that they are in order.
                androidx.media3.exoplayer.upstream.DefaultAllocator allocator = new androidx.media3.exoplayer.upstream.DefaultAllocator(true, 65536);
                // Prioritising time means buffering continues until the duration thresholds are
                // met, even after the default byte target is reached.
                DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setAllocator(allocator).setBufferDurationsMs(15000, 60000, 10000, 15000).setPrioritizeTimeOverSizeThresholds(true).build();
                Context context = playerState.context;
                ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context);
                // Every builder setter must run before build(); a setter after it throws.
                playerBuilder.setRenderersFactory(renderersFactory);
                playerBuilder.setLoadControl(loadControl);
                // CLOSEST_SYNC moves seeks to the nearest keyframe, trading exact position for
                // faster seeks.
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
                // Allows adaptive switching between audio tracks that differ in channel count.
                parametersBuilder.setAllowAudioMixedChannelCountAdaptiveness(true);
                trackSelector.setParameters(parametersBuilder.build());
                playerBuilder.setTrackSelector(trackSelector);
                playerBuilder.setMediaSourceFactory(mediaSourceFactory);
                androidx.media3.common.AudioAttributes audioAttributes = new androidx.media3.common.AudioAttributes.Builder().setContentType(0).setUsage(1).build();
                // The true flag makes the player request audio focus and react when it is lost.
                playerBuilder.setAudioAttributes(audioAttributes, true);
                // Pauses playback when audio output becomes noisy, for example when headphones are
                // unplugged.
                playerBuilder.setHandleAudioBecomingNoisy(true);
                ExoPlayer player = playerBuilder.build();
                // Three observers are attached: the app's PlayerEventListener for state, the
                // diagnostics on the analytics collector, and an EventLogger that writes every
                // player event to the log.
                PlayerEventListener playerEventListener = new PlayerEventListener(playerState);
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
                // Returns a built but unprepared player; the caller owns it and must release it.
                return player;
            case 11:
                ImageCache imageCache = (ImageCache) this.target;
                // Kind 11 makes sure the tmdb_images folder exists under the app's files
                // directory; the result of mkdirs is not checked.
                File file = new File(imageCache.context.getFilesDir(), "tmdb_images");
                if (!file.exists()) {
                    file.mkdirs();
                }
                // Removes files that TempFileFilter matches, leaving the rest. listFiles gives
                // null if the folder cannot be read, and deletion is then skipped.
                File[] staleFiles = file.listFiles(new TempFileFilter());
                if (staleFiles != null) {
                    for (File staleFile : staleFiles) {
                        staleFile.delete();
                    }
                }
                return file;
            case 19:
                return (Logger) this.target;
            default:
                // Forces the fragment's lazy TmdbService on first use and wraps it in a new loader
                // on every call.
                return new DiscoverRankingLoader((TmdbService) ((kotlin.Lazy) ((DiscoverRankingGridActivity.GridFragment) this.target).getRowsLazy()).getValue());
        }
    }
}
