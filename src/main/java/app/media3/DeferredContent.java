/*
 * Holds four objects and a kind, and reinterprets both the objects and the two call arguments by
 * kind. Kind 2 hands a freshly created ExoPlayer its media: it logs startup trace lines, picks the
 * media source, sets it and prepares the player. When a handoff position is given, the source is
 * rebuilt with external subtitles if any exist. Every other kind is a composable call that
 * forwards the stored panel state, actions and content to PelroBexPilot.PelroBexHost.
 */
package app.media3;

import kotlin.Unit;
import android.net.Uri;
import android.os.SystemClock;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;
import app.player2.SubtitleViewModel;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;



import app.settings.focus.PelroBexPilot;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;





import kotlin.jvm.functions.Function2;



public final class DeferredContent implements Function2 {
    /**
     * The four Object fields change meaning by kind. For kind 2 they are the fragment, the media
     * Uri, the prepared MediaSource and the MediaItem. For any other kind they are the panel
     * MutableState, two Function1 actions and a ComposableLambda.
     */
    public final Object bridged;
    public final int kind;
    public final Object player;
    public final Object playerContent;
    public final Object setup;

    /**
     * The int i argument is not stored; both constructors keep only kind and the four objects.
     */
    public DeferredContent(Object obj, Object obj2, kotlin.jvm.functions.Function1 pair, Function2 function2, int i, int kind) {
        this.kind = kind;
        this.player = obj;
        this.bridged = obj2;
        this.playerContent = pair;
        this.setup = function2;
    }

    public DeferredContent(Object obj, Object obj2, Object obj3, Object obj4, int kind) {
        this.kind = kind;
        this.player = obj;
        this.bridged = obj2;
        this.playerContent = obj3;
        this.setup = obj4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Object setup = this.setup;
        Object playerContent = this.playerContent;
        Object bridged = this.bridged;
        Object player = this.player;
        switch (this.kind) {
            case 2: {
                LocalVideoPlayerFragment fragment = (LocalVideoPlayerFragment) player;
                Uri media = (Uri) bridged;
                MediaSource externalSubSource = (MediaSource) playerContent;
                MediaItem mediaItemWithSubtitles = (MediaItem) setup;
                // For kind 2, the call's arguments are the created ExoPlayer, which must be
                // non-null, and a nullable handoff start in milliseconds.
                ExoPlayer created = (ExoPlayer) obj;
                Long handoffStartMs = (Long) obj2;
                Intrinsics.checkNotNullParameter(created, "p");
                Timber.Forest logger = Timber.Forest;
                // Trace times are offsets from the fragment's playbackStartElapsed. For example, a
                // start at 10000 ms and a current reading of 10250 ms log +250ms.
                long elapsedMs = SystemClock.elapsedRealtime() - fragment.playbackStartElapsed;
                logger.i("[StartupTrace][+" + elapsedMs + "ms][epoch=" + fragment.getStartupEpoch() + "] setMediaSource uri="
                        + LocalVideoPlayerFragment.describeUri(media) + " handoffStartMs=" + handoffStartMs);
                // With no handoff time, the prepared source is set, then prepare() runs, then
                // setPlayWhenReady(isPlaying) runs. With a handoff time, the source is passed with that position
                // to setMediaSource, then prepare() runs, and setPlayWhenReady is not called.
                if (handoffStartMs == null) {
                    // This path sets the source given at construction unchanged; external
                    // subtitles are not re-read here.
                    created.setMediaSource(externalSubSource);
                    long milliTimestamp = SystemClock.elapsedRealtime() - fragment.playbackStartElapsed;
                    String prepareMsg = new StringBuilder("[StartupTrace][+").append(milliTimestamp).append("ms][epoch=").append(fragment.getStartupEpoch()).append("] prepare()").toString();
                    logger.i(prepareMsg);
                    created.prepare();
                    long milliTimestamp2 = SystemClock.elapsedRealtime() - fragment.playbackStartElapsed;
                    String playMsg = new StringBuilder("[StartupTrace][+").append(milliTimestamp2).append("ms][epoch=").append(fragment.getStartupEpoch()).append("] play()").toString();
                    logger.i(playMsg);
                    // Whether playback starts on its own depends on fragment.isPlaying at this
                    // moment.
                    created.setPlayWhenReady(fragment.isPlaying);
                } else {
                    // The subtitle list is read at call time. When it is empty, the source given
                    // at construction is set unchanged.
                    List list = (List) fragment.getSubtitleScanner().externalSubs.getValue();
                    if (!list.isEmpty()) {
                        MediaSource.Factory sourceFactory = fragment.mediaSource;
                        // fragment.mediaSource must be non-null whenever external subtitles exist;
                        // checkNotNull checks this before the source is rebuilt.
                        Intrinsics.checkNotNull(sourceFactory);
                        SubtitleViewModel subtitleViewModel = fragment.getSubtitleScanner();
                        List subtitles = fragment.normalizeSubtitleFiles(list);
                        subtitleViewModel.getClass();
                        // The source is rebuilt from the constructor's MediaItem with the
                        // normalized subtitle files added. It is stored in currentMediaSource so
                        // the fragment's field matches what the player receives.
                        externalSubSource = sourceFactory.createMediaSource(SubtitleViewModel.withExternalSubtitles(mediaItemWithSubtitles, subtitles));
                        fragment.currentMediaSource = externalSubSource;
                        Intrinsics.checkNotNullExpressionValue(externalSubSource, "also(...)");
                    }
                    // The start position is passed together with the source, so preparation begins
                    // at handoffStartMs instead of the default position.
                    created.setMediaSource(externalSubSource, handoffStartMs.longValue());
                    created.prepare();
                }
                break;
            }
            default: {
                // Here the fields become the panel state, two actions and the panel content,
                // passed in that order to PelroBexHost together with the composer.
                MutableState panelState = (MutableState) player;
                kotlin.jvm.functions.Function1 firstAction = (kotlin.jvm.functions.Function1) bridged;
                kotlin.jvm.functions.Function1 secondAction = (kotlin.jvm.functions.Function1) playerContent;
                androidx.compose.runtime.internal.ComposableLambda panelContent = (androidx.compose.runtime.internal.ComposableLambda) setup;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The host also gets a fixed updateChangedFlags(3073) instead of the caller's changed bits.
                PelroBexPilot.PelroBexHost(panelState, firstAction, secondAction, panelContent, composer5, RecomposeScopeImplKt.updateChangedFlags(3073));
                break;
            }
        }
        return unit;
    }
}
