/*
 * Listens to a probing ExoPlayer and turns its first non-empty track list, or an error, into a
 * probe outcome posted to the main thread through EngineController.postToHandler. Each callback
 * first compares its own generation with the controller's, so a listener from a released probe
 * does nothing. From the first video track's format it derives codec facts, size, selector and
 * capability answers into a ProbeConfig. A stream reporting profile 10 without a hardware AV1
 * decoder goes through a second, slower stage on the probe executor, and the timeout runnable is
 * re-armed for 8000 ms.
 */
package app.engine;

import android.os.Handler;
import android.os.SystemClock;

import androidx.media3.common.Format;
import androidx.media3.common.Tracks;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import app.media.internal.SwitchedLambda;
import codecs.CodecInfo;
import parsing.CodecSupport;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import logging.AppLog;
import logging.Logger2;
import kotlin.jvm.internal.Intrinsics;
import runtime.Holder;
import kotlin.ResultKt;
import core.Failure;

public final class TrackProbeListener implements Player.Listener {
    public final EngineController controller;
    public final boolean allowDv;
    public final ExoPlayer player;
    public final int generation;
    public final String mediaKey;
    public final SwitchedLambda sink;
    public final long startTime;
    /**
     * Receives the first-stage config when the second stage is started.
     */
    public final Holder resultHolder;
    /**
     * Holds the timeout Runnable, which must be set before a second stage is needed or that path
     * throws.
     */
    public final Holder timeoutHolder;

    public TrackProbeListener(int i, EngineController engineController, long j, boolean z, ExoPlayer exoPlayer, Holder holder, Holder holder2, SwitchedLambda switchedLambda, String mediaKey) {
        this.generation = i;
        this.controller = engineController;
        this.startTime = j;
        this.allowDv = z;
        this.player = exoPlayer;
        this.resultHolder = holder;
        this.timeoutHolder = holder2;
        this.sink = switchedLambda;
        this.mediaKey = mediaKey;
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        Intrinsics.checkNotNullParameter(tracks, "tracks");
        // An empty group list is skipped so that a later non-empty one is still handled. That list
        // first detaches the controller's active player listener.
        if (this.generation != this.controller.generation || tracks.getGroups().isEmpty()) {
            return;
        }
        this.controller.detachActivePlayer();
        Iterable groups = tracks.getGroups();
        Intrinsics.checkNotNullExpressionValue(groups, "getGroups(...)");
        Object obj = null;
        Iterator it = groups.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            Tracks.Group group = (Tracks.Group) next;
            // Picks the first video group (type 2) that has any track, and reads only its track 0.
            if (group.getMediaTrackGroup().type == 2 && group.length > 0) {
                obj = next;
                break;
            }
        }
        Tracks.Group group2 = (Tracks.Group) obj;
        Format format = group2 != null ? group2.getTrackFormat(0) : null;
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.startTime;
        Logger2 logger = AppLog.log;
        logger.tag("EngineSwitch");
        String str = "none";
        if (format != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(format.sampleMimeType);
            sb.append('/');
            sb.append(format.width);
            sb.append('x');
            sb.append(format.height);
            String sb2 = sb.toString();
            if (sb2 != null) {
                str = sb2;
            }
        }
        logger.info("[EngineProbe] event=TRACKS video=%s elapsedMs=%d", str, Long.valueOf(elapsedRealtime));
        // Without a video track, the result is posted at once with the config's later fields set
        // to false, no profile and zero size.
        if (format == null) {
            EngineController engineController = this.controller;
            int i = this.generation;
            Holder holder = this.timeoutHolder;
            SwitchedLambda switchedLambda = this.sink;
            boolean z = this.allowDv;
            EngineController.postToHandler(i, switchedLambda, new ProbeResult(new ProbeConfig(z, Boolean.FALSE, null, 0, 0, false, false, false, 1020), "probe", elapsedRealtime), engineController, holder);
            return;
        }
        Set set = CodecInfo.codecSet;
        CodecInfo codecSupport = CodecSupport.lookupCodec(format.sampleMimeType, format.codecs);
        boolean isSupported = codecSupport.dolbyVision;
        Integer profile = codecSupport.profile;
        Intrinsics.checkNotNullParameter(codecSupport.baseCodec, "baseCodec");
        boolean z2 = this.allowDv;
        int i2 = format.width;
        // Media3 reports an unknown size as -1, so negative values are clamped to 0.
        int max = i2 < 0 ? 0 : i2;
        int i3 = format.height;
        int max2 = i3 < 0 ? 0 : i3;
        // The selector is asked only when the codec lookup flagged Dolby Vision, because the &&
        // short-circuits otherwise.
        boolean selectorAccepts = isSupported && (( (Boolean) this.controller.trackSelector.invoke(this.player, format) ).booleanValue());

        // Profile 10 streams check once whether a hardware AV1 decoder exists; the answer is cached.
        boolean av1Hardware = false;
        if (profile != null && profile.intValue() == 10) {
            EngineController engineController2 = this.controller;
            // The first profile 10 probe fills this cache, and later probes on the same controller
            // reuse it.
            Boolean bool = engineController2.av1Supported;
            boolean hasDecoder;
            if (bool != null) {
                hasDecoder = bool.booleanValue();
            } else {
                Object createFailure;
                try {
                    // Queries non-secure, non-tunneling AV1 decoders. A decoder counts only if it
                    // is hardware accelerated and not software only.
                    List<MediaCodecInfo> decoderInfos = MediaCodecUtil.getDecoderInfos("video/av01", false, false);
                    Intrinsics.checkNotNullExpressionValue(decoderInfos, "getDecoderInfos(...)");
                    boolean found = false;
                    if (!decoderInfos.isEmpty()) {
                        Iterator<MediaCodecInfo> iterator = decoderInfos.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            MediaCodecInfo next2 = iterator.next();
                            if (next2.hardwareAccelerated && !next2.softwareOnly) {
                                found = true;
                                break;
                            }
                        }
                    }

                    createFailure = found;
                } catch (Throwable th) {
                    createFailure = ResultKt.createFailure(th);
                }
                Boolean bool2 = Boolean.FALSE;
                // Any throw during the query counts as no decoder, and that false is cached like a
                // real answer.
                if (createFailure instanceof Failure) {
                    createFailure = bool2;
                }

                hasDecoder = ((Boolean) createFailure).booleanValue();
                engineController2.av1Supported = Boolean.valueOf(hasDecoder);
            }
            if (hasDecoder) {
                av1Hardware = true;
            }
        }


        // The capabilities callback is also skipped unless Dolby Vision was flagged.
        ProbeConfig probeConfig = new ProbeConfig(z2, isSupported, profile, max, max2, selectorAccepts, av1Hardware, isSupported && (((Boolean) this.controller.capabilities.invoke()).booleanValue()), 520);


        // Only profile 10 without the config's hasAv1Decoder flag needs the second stage; every
        // other case posts the first-stage result now.
        if (profile == null || profile.intValue() != 10 || probeConfig.hasAv1Decoder) {
            EngineController engineController3 = this.controller;
            int i5 = this.generation;
            Holder holder3 = this.timeoutHolder;
            EngineController.postToHandler(i5, this.sink, new ProbeResult(probeConfig, "probe", elapsedRealtime), engineController3, holder3);
        } else {
            this.resultHolder.value = probeConfig;
            Handler handler = this.controller.handler;
            Object obj2 = this.timeoutHolder.value;
            if (obj2 != null) {
                // The pending timeout is removed and reposted, so the 8000 ms window starts now,
                // before the config probe is queued. A missing timeout throws instead.
                handler.removeCallbacks((Runnable) obj2);
                Handler handler2 = this.controller.handler;
                Object obj3 = this.timeoutHolder.value;
                if (obj3 != null) {
                    handler2.postDelayed((Runnable) obj3, 8000);
                    // The executor has a single thread, so this stage waits behind any probe
                    // already queued.
                    EngineController.probeExecutor.execute(new ProbeRunnable(this.controller, this.mediaKey, probeConfig, this.startTime, this.generation, this.timeoutHolder, this.sink));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("timeout");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("timeout");
                throw null;
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Unlike onTracksChanged, this path does not detach the active player; the failure is
        // posted with the same generation and timeout holder.
        if (this.generation != this.controller.generation) {
            return;
        }
        Logger2 logger = AppLog.log;
        logger.tag("EngineSwitch");
        logger.warn("[EngineProbe] event=FAILED code=%s", error.getErrorCodeName());
        EngineController engineController = this.controller;
        int i = this.generation;
        Holder holder = this.timeoutHolder;
        EngineController.postToHandler(i, this.sink, new ProbeFailure(error), engineController, holder);
    }
}
