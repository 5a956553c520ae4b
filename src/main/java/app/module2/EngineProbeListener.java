/*
 * Listens to the probe player started by EngineSwitcher.startProbe and turns its first non-empty
 * track set, or its first error, into an Outcome for the router. Every callback first compares its
 * captured generation with the switcher's, so a listener from an invalidated probe does nothing.
 * On tracks it unregisters itself, reads the first video format, parses its Dolby Vision metadata
 * and builds an InputInfo, which is posted through EngineSwitcher.postCallback. Dolby Vision
 * profile 10 without native support instead stores the info, restarts the 8 s timeout and hands
 * the work to a ProbeTask on the shared executor.
 */
package app.module2;

import android.os.Handler;
import android.os.SystemClock;

import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import app.player.dolby.DolbyVisionMetadata;

import net.DolbyVision;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class EngineProbeListener implements Player.Listener {

    public final int generation;
    public final EngineSwitcher switcher;
    public final long startTime;
    public final boolean playWhenReady;
    public final ExoPlayer player;
    /**
     * Shared with the ProbeTimeout created in startProbe, where it is called dvConfig; the profile
     * 10 path writes its InputInfo here before the slower check starts.
     */
    public final Ref.ObjectRef timeoutCallback;
    /**
     * Holds the ProbeTimeout runnable, which startProbe sets after registering this listener; the
     * profile 10 path cancels it and posts it again.
     */
    public final Ref.ObjectRef probeTimeout;
    /**
     * The router closure from startProbe; outcomes are handed to it through postCallback, which
     * posts to the switcher's main-thread handler.
     */
    public final Function1 sink;
    public final String url;

    public EngineProbeListener(
        int generation,
        EngineSwitcher engineSwitcher,
        long startTime,
        boolean playWhenReady,
        ExoPlayer player,
        Ref.ObjectRef timeoutCallback,
        Ref.ObjectRef probeTimeout,
        Function1 sink,
        String url
    ) {
        this.generation = generation;
        this.switcher = engineSwitcher;
        this.startTime = startTime;
        this.playWhenReady = playWhenReady;
        this.player = player;
        this.timeoutCallback = timeoutCallback;
        this.probeTimeout = probeTimeout;
        this.sink = sink;
        this.url = url;
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        Object found;
        Intrinsics.checkNotNullParameter(tracks, "tracks");

        if (this.generation != this.switcher.generation) {
            return;
        }
        // An empty group list is not a result yet, so the listener stays registered and waits for
        // the next change.
        if (tracks.getGroups().isEmpty()) {
            return;
        }

        // Unregisters this listener from the active session, so later track changes of the same
        // probe are not routed a second time.
        this.switcher.release();

        Iterable groups = tracks.getGroups();
        Intrinsics.checkNotNullExpressionValue(groups, "getGroups(...)");
        // first video group that carries at least one track
        Iterator it = groups.iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            Tracks.Group next = (Tracks.Group) it.next();
            // Type 2 is C.TRACK_TYPE_VIDEO; a group with no tracks is skipped, and if nothing
            // matches, videoFormat stays null.
            if (next.getMediaTrackGroup().type == 2 && next.length > 0) {
                found = next;
                break;
            }
        }
        Tracks.Group videoGroup = (Tracks.Group) found;
        Format videoFormat = videoGroup != null ? videoGroup.getTrackFormat(0) : null;
        // Milliseconds since startProbe; for example, a start at 10000 and a call at 10350 give
        // elapsedMs=350.
        long elapsed = SystemClock.elapsedRealtime() - this.startTime;

        String safeVideo;
        Timber.Forest log = Timber.Forest;
        log.tag("EngineSwitch");
        if (videoFormat != null) {
            int w = videoFormat.width;
            int h = videoFormat.height;
            safeVideo = videoFormat.sampleMimeType + "/" + w + "x" + h;
        } else {
            safeVideo = "none";
        }

        log.i("[EngineProbe] event=TRACKS video=%s elapsedMs=%d", safeVideo, Long.valueOf(elapsed));
        // With no video track, an InputInfo is posted to the router straight away, skipping the
        // Dolby Vision and decoder checks.
        if (videoFormat == null) {
            final EngineSwitcher sw = this.switcher;
            final int gen = this.generation;
            final Ref.ObjectRef probeToRelease = this.probeTimeout;
            final Function1 routesSink = this.sink;

            InputInfo routeDecision = new InputInfo(
                this.playWhenReady, Boolean.FALSE, null, 0, 0, false, false, false, 1020
            );
            EngineSwitcher.postCallback(
                gen,
                routesSink,
                new Route(routeDecision, "probe", elapsed),
                sw,
                probeToRelease
            );
        } else {
            Set dvCodecs = DolbyVisionMetadata.dolbyVisionCodecs;
            DolbyVisionMetadata dv = DolbyVision.parseDolbyVision(videoFormat.sampleMimeType, videoFormat.codecs);
            boolean isDolbyVision = dv.isDolbyVision;
            Integer dvProfile = dv.profile;
            String normalizedCodec = dv.baseCodec;
            Intrinsics.checkNotNullParameter(normalizedCodec, "baseCodec");

            // startProbe fills this field from request.hls, not from request.playWhenReady.
            boolean dolbyVisionDisplaySupport = this.playWhenReady;
            Boolean isDolbyVisionValue = isDolbyVision;
            // Negative sizes such as Format.NO_VALUE (-1) are clamped to 0, so a -1x1080 format
            // enters the router as 0x1080.
            int inputWidth = videoFormat.width < 0 ? 0 : videoFormat.width;
            int inputHeight = videoFormat.height < 0 ? 0 : videoFormat.height;
            boolean displaySupport = false;
            // playerFactory is asked about display support only for Dolby Vision streams; for all
            // others the value stays false.
            if (isDolbyVision) {
                Boolean cached = (Boolean) this.switcher.playerFactory.invoke(player, videoFormat);
                displaySupport = cached;
            }
            boolean av1Supported = false;
            // The AV1 decoder check runs only for profile 10, and its answer is cached in
            // switcher.av1Supported so that later probes reuse it instead of querying the codec
            // list again.
            if (dvProfile != null && dvProfile == 10) {
                EngineSwitcher s = this.switcher;
                Boolean previousCached = s.av1Supported;
                if (previousCached != null) {
                    av1Supported = previousCached;
                } else {
                    Object result;
                    try {
                        // a hardware-accelerated AV1 decoder that is not software-only
                        boolean hasHardwareAv1 = false;
                        // Lists non-secure, non-tunneling AV1 decoders; the first one that is
                        // hardware accelerated and not software-only makes the result true.
                        List decoders = androidx.media3.exoplayer.mediacodec.MediaCodecUtil.getDecoderInfos(
                            "video/av01",
                            false,
                            false
                        );
                        Intrinsics.checkNotNullExpressionValue(decoders, "getDecoderInfos(...)");
                        if (!decoders.isEmpty()) {
                            for (Object item : decoders) {
                                androidx.media3.exoplayer.mediacodec.MediaCodecInfo decoder =
                                    (androidx.media3.exoplayer.mediacodec.MediaCodecInfo) item;
                                if (decoder.hardwareAccelerated && !decoder.softwareOnly) {
                                    hasHardwareAv1 = true;
                                    break;
                                }
                            }
                        }
                        result = Boolean.valueOf(hasHardwareAv1);
                    } catch (Throwable failure) {
                        result = kotlin.ResultKt.createFailure(failure);
                    }

                    // Any exception from the query counts as no AV1 support, and that false is
                    // cached like a real answer.
                    if (result instanceof kotlin.Result.Failure) {
                        result = Boolean.FALSE;
                    }

                    Boolean boolResult = (Boolean) result;
                    av1Supported = boolResult;
                    s.av1Supported = boolResult;
                }
            }

            // supportCheck is a Lazy, so its value is computed on first use and then reused;
            // because of the && it is never consulted for streams that are not Dolby Vision.
            boolean mpvSupported = isDolbyVision && ((Boolean) this.switcher.supportCheck.getValue());
            InputInfo dvDetails = new InputInfo(
                dolbyVisionDisplaySupport,
                isDolbyVisionValue,
                dvProfile,
                inputWidth,
                inputHeight,
                displaySupport,
                av1Supported,
                mpvSupported,
                520
            );
            // Profiles other than 10, and profile 10 when dvDetails reports native support, are
            // routed now; only the remaining profile 10 case needs the background ProbeTask.
            if (dvProfile == null || dvProfile.intValue() != 10 || dvDetails.nativeDvSupported) {
                EngineSwitcher sw2 = this.switcher;
                int gen2 = this.generation;
                Ref.ObjectRef timerToCancel = this.probeTimeout;
                Function1 sinkRoute = this.sink;

                EngineSwitcher.postCallback(
                    gen2,
                    sinkRoute,
                    new Route(dvDetails, "probe", elapsed),
                    sw2,
                    timerToCancel
                );
            } else {
                // Stored first so that the timeout still has the built InputInfo if it fires
                // before ProbeTask finishes.
                this.timeoutCallback.element = dvDetails;
                EngineSwitcher s2 = this.switcher;
                Handler handler = s2.handler;
                // The timeout is removed and posted again with a fresh 8000 ms, which gives the
                // ProbeTask its own full window counted from this point.
                Runnable timeoutRunnable = (Runnable) this.probeTimeout.element;
                if (timeoutRunnable != null) {
                    handler.removeCallbacks(timeoutRunnable);
                    Handler handler2 = this.switcher.handler;
                    Runnable timeoutRunnable2 = (Runnable) this.probeTimeout.element;
                    if (timeoutRunnable2 != null) {
                        handler2.postDelayed(timeoutRunnable2, 8000L);
                        Executor probeExecutor = EngineSwitcher.executor;
                        EngineSwitcher sw3 = this.switcher;
                        String currentUrl = this.url;
                        long startMs = this.startTime;
                        int capturedGen = this.generation;
                        Ref.ObjectRef timeoutHandler = this.probeTimeout;
                        Function1 routeHandler = this.sink;

                        probeExecutor.execute(
                            new ProbeTask(
                                sw3,
                                currentUrl,
                                dvDetails,
                                startMs,
                                capturedGen,
                                timeoutHandler,
                                routeHandler
                            )
                        );
                    } else {
                        // A missing timeout runnable is treated as an uninitialized property and
                        // throws.
                        Intrinsics.throwUninitializedPropertyAccessException("timeout");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("timeout");
                    throw null;
                }
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Errors from an outdated probe generation are dropped.
        if (this.generation != this.switcher.generation) {
            return;
        }

        String errorCode = error.getErrorCodeName();
        Timber.Forest log = Timber.Forest;
        log.tag("EngineSwitch");
        log.w("[EngineProbe] event=FAILED code=%s", errorCode);
        // The failure reaches the router the same way a route does: through the main-thread
        // handler, together with the timeout holder.
        EngineSwitcher.postCallback(
            this.generation,
            this.sink,
            new Failure(error),
            this.switcher,
            this.probeTimeout
        );

    }
}
