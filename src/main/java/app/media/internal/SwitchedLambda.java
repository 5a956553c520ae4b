/*
 * Packs four unrelated one-argument callbacks into one Function1, picked by switchId; each reads a
 * captured target, an int and a state object. Case 0 prunes an observation table of entries whose
 * stored value differs from the captured token. Case 1 turns a media probe outcome into an engine
 * route and starts MPV or ExoPlayer. Cases 2 and 3 place a measured child at a scroll offset
 * during layout. Cases 0 and 1 act only while their captured int and state still match the target,
 * so callbacks left over from an earlier request return without effect.
 */
package app.media.internal;

import androidx.media3.exoplayer.ExoPlayer;
import app.engine.BackendState;
import app.engine.EngineController;
import app.engine.LambdaMapper;
import app.engine.MpvBackend2;
import app.engine.ProbeConfig;
import app.engine.ProbeFailure;
import app.engine.ProbeOutcome;
import app.engine.ProbeResult;
import app.engine.RouteDecision;
import app.engine.RouteReason;
import app.engine.StartRequest;
import app.engine.SwitchReason;
import app.ui.callbacks.ValueSink;
import collection.ObjectIntTable;
import collection.ObjectSet;
import config.CollectionUtils;
import geometry.Bounds;
import gestures.Axis;
import logging.AppLog;
import logging.Logger2;
import playback.EngineType;
import scroll.ScrollLayoutNode;
import text.TextFieldHelpers;
import text.TextFieldScrollLayout;
import text.TextLayoutHolder;
import text.TextScroller;
import kotlin.jvm.functions.Function1;
import transform.TextTransformation;
import kotlin.jvm.internal.Intrinsics;
import util.CursorUtil;
import kotlin.Unit;

public final class SwitchedLambda implements Function1 {
    public final int switchId;
    public final Object target;
    /**
     * Cases 0 and 1 compare this with the target's current token or media generation; cases 2 and
     * 3 use it as a size bound for scrolling instead.
     */
    public final int generation;
    public final Object state;

    public SwitchedLambda(Object target, int generation, Object state, int switchId) {
        this.switchId = switchId;
        this.target = target;
        this.generation = generation;
        this.state = state;
    }

    /**
     * Constructor for case 2: a text field scroll layout, its placeable, and the bound passed on
     * to the scroller.
     */
    public SwitchedLambda(TextFieldScrollLayout target, androidx.compose.ui.layout.d2_2 state, int generation) {
        this.switchId = 2;
        this.target = target;
        this.state = state;
        this.generation = generation;
    }

    @Override
    public final Object invoke(Object outcome) {
        switch (this.switchId) {
            case 0:
                RatingsJobCallback ratingsJobCallback = (RatingsJobCallback) this.target;
                int i2 = this.generation;
                ObjectIntTable subs = (ObjectIntTable) this.state;
                MpvPlayer backend = (MpvPlayer) outcome;
                // Prunes only if neither the token nor the subscription table has been replaced
                // since this callback was created.
                if (ratingsJobCallback.token == i2 && Intrinsics.areEqual(subs, ratingsJobCallback.instances)) {
                    if (backend instanceof MpvPlayerImpl) {
                        long[] jArr = subs.metadata;
                        // Walks the metadata one 64-bit word at a time, eight one-byte slot
                        // markers per word. The last word is never scanned, and the final scanned
                        // word covers only seven bytes. With three words, words 0 and 1 are read,
                        // the second for seven slots.
                        int length = jArr.length - 2;
                        if (length >= 0) {
                            int i5 = 0;
                            while (true) {
                                long j2 = jArr[i5];
                                // Skips a word in which every byte has its high bit set and its
                                // lowest bit clear; inside a word, any byte below 128 marks an
                                // occupied slot.
                                if ((((~j2) << 7) & j2 & (-9187201950435737472L)) != -9187201950435737472L) {
                                    // Evaluates to 7 when i5 equals length and to 8 otherwise,
                                    // because the sign bit of ~(i5 - length) is set only when i5 -
                                    // length is negative.
                                    int i10 = 8 - ((~(i5 - length)) >>> 31);
                                    for (int i11 = 0; i11 < i10; i11++) {
                                        if ((j2 & 255) < 128) {
                                            // The slot index is the word number times eight plus
                                            // the byte position, e.g. word 2, byte 3 gives slot
                                            // 19.
                                            int i12 = (i5 << 3) + i11;
                                            Object ratingJob = subs.keys[i12];
                                            // An entry whose stored value differs from the current
                                            // token is removed from the player's observations and
                                            // from this table.
                                            boolean z = subs.values[i12] != i2;
                                            if (z) {
                                                MpvPlayerImpl playerImpl = (MpvPlayerImpl) backend;
                                                ObjectSet observed = playerImpl.observations;
                                                CursorUtil.removeEntry(observed, ratingJob, ratingsJobCallback);
                                                if (ratingJob instanceof BatchNotifier) {
                                                    BatchNotifier batchNotifier = (BatchNotifier) ratingJob;
                                                    // The player's derived-state entry is removed only
                                                    // once no observation of that notifier remains.
                                                    if (!observed.contains(batchNotifier)) {
                                                        CursorUtil.removeKey(playerImpl.derivedStates, batchNotifier);
                                                    }
                                                    ObjectSet dependencies = ratingsJobCallback.dependencies;
                                                    if (dependencies != null) {
                                                        dependencies.remove(ratingJob);
                                                    }
                                                }
                                            }
                                            if (z) {
                                                // The bytes still to visit come from the local copy
                                                // j2, not from the table, so this removal cannot
                                                // alter them.
                                                subs.removeAt(i12);
                                            }
                                        }
                                        j2 >>= 8;
                                    }
                                    if (i10 != 8) {
                                        break;
                                    }
                                }
                                if (i5 == length) {
                                    break;
                                }
                                i5++;
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                MpvBackend2 mpvBackend2 = (MpvBackend2) this.target;
                int i13 = this.generation;
                StartRequest startRequest = (StartRequest) this.state;
                ProbeOutcome outcome2 = (ProbeOutcome) outcome;
                Intrinsics.checkNotNullParameter(outcome2, "outcome");
                // Ignores outcomes for an older media generation or for a different StartRequest
                // instance, compared by reference. It also ignores them once the backend has left
                // the PROBING state.
                if (i13 == mpvBackend2.mediaGeneration && mpvBackend2.request == startRequest) {
                    BackendState backendState = mpvBackend2.state;
                    BackendState backendState2 = BackendState.PROBING;
                    if (backendState == backendState2) {
                        // On failure, route rules are cancelled, the state moves to PLAYING, the
                        // pending position and intent are cleared, and the listener receives the
                        // failure.
                        if (outcome2 instanceof ProbeFailure) {
                            mpvBackend2.routeRules.cancel();
                            mpvBackend2.state = BackendState.PLAYING;
                            mpvBackend2.pendingPosition = null;
                            mpvBackend2.pendingIntent = null;
                            Logger2 logger2 = AppLog.logger;
                            logger2.tag("EngineSwitch");
                            logger2.report("[EngineRoute] event=PROBE_FAILED code=%s", ((ProbeFailure) outcome2).failure.code());
                            mpvBackend2.host.listener().onProbeFailed(((ProbeFailure) outcome2).failure);
                        } else {
                            if (!(outcome2 instanceof ProbeResult)) {
                                throw new androidx.fragment.app.e0_2();
                            }
                            ProbeResult probeResult = (ProbeResult) outcome2;
                            ProbeConfig probeConfig = probeResult.config;
                            // Adjusts the probed config. When MPV is not enabled and either side
                            // exceeds 1920x1088, a copy made with 767 is used. Otherwise, if MPV
                            // is available and width*height, computed as long, reaches a positive
                            // pixelLimit, a copy made with 511 is used. E.g. 1920x1080 with
                            // pixelLimit 2,000,000 gives 2,073,600 and the 511 copy.
                            ProbeConfig probeConfig2 = (mpvBackend2.mpvEnabled || (probeConfig.width <= 1920 && probeConfig.height <= 1088)) ? (probeConfig.mpvAvailable && CollectionUtils.pixelLimit > 0 && ((long) probeConfig.width) * ((long) probeConfig.height) >= CollectionUtils.pixelLimit) ? ProbeConfig.copy(probeConfig, null, 511) : probeConfig : ProbeConfig.copy(probeConfig, null, 767);
                            mpvBackend2.probe = probeConfig2;
                            EngineType engineType = EngineType.MPV;
                            LambdaMapper lambdaMapper = new LambdaMapper(4);
                            RouteDecision decision;
                            // Route checks run in a fixed order, and the first match wins: HLS,
                            // unknown Dolby Vision, not Dolby Vision, native Dolby Vision, missing
                            // profile, then by profile number.
                            if (probeConfig2.hls) {
                                decision = (RouteDecision) lambdaMapper.invoke(RouteReason.R0_HLS);
                            } else if (probeConfig2.dolbyVision == null) {
                                decision = (RouteDecision) lambdaMapper.invoke(RouteReason.R7_PROFILE_UNKNOWN);
                            } else if (probeConfig2.dolbyVision.equals(Boolean.FALSE)) {
                                decision = (RouteDecision) lambdaMapper.invoke(RouteReason.R1_NOT_DOLBY_VISION);
                            } else if (!probeConfig2.dolbyVision.equals(Boolean.TRUE)) {
                                throw new androidx.fragment.app.e0_2();
                            } else if (probeConfig2.nativeDolbyVision) {
                                decision = (RouteDecision) lambdaMapper.invoke(RouteReason.R2_NATIVE_DV);
                            } else if (probeConfig2.dvProfile == null) {
                                decision = (RouteDecision) lambdaMapper.invoke(RouteReason.R7_PROFILE_UNKNOWN);
                            } else {
                                int profile = probeConfig2.dvProfile;
                                // Profiles 7 and 8, and any profile other than 5 or 10, are
                                // settled here; only 5 and 10 go on to the MPV checks.
                                if (profile == 7 || profile == 8) {
                                    decision = (RouteDecision) lambdaMapper.invoke(RouteReason.R3_P7_P8_BASE_LAYER);
                                } else if (profile != 5 && profile != 10) {
                                    decision = (RouteDecision) lambdaMapper.invoke(RouteReason.OTHER_PROFILE_EXO);
                                } else if (profile == 10 && (probeConfig2.compatibilityId == null || probeConfig2.compatibilityId.intValue() != 0) && probeConfig2.baseLayerPlayable) {
                                    decision = (RouteDecision) lambdaMapper.invoke(RouteReason.R4_P10_BASE_LAYER);
                                } else if (!probeConfig2.mpvAvailable) {
                                    decision = (RouteDecision) lambdaMapper.invoke(RouteReason.R6_MPV_UNAVAILABLE);
                                } else if (!probeConfig2.mpvTooSlow) {
                                    // MPV, downscaled whenever either side exceeds 1920x1088
                                    // (3840x2160 downscales, 1920x1080 does not), and not
                                    // degraded.
                                    decision = new RouteDecision(engineType, RouteReason.R5_MPV, probeConfig2.width > 1920 || probeConfig2.height > 1088, false);
                                } else {
                                    Integer profile2 = probeConfig2.dvProfile;
                                    // Reached only when MPV is too slow. Profile 5, or profile 10
                                    // with compatibility id 0, still starts MPV, downscaled and
                                    // degraded. A profile 10 that got here because its base layer
                                    // is not playable gets R8.
                                    if (Intrinsics.areEqual(probeConfig2.dolbyVision, Boolean.TRUE) && !probeConfig2.nativeDolbyVision
                                            && ((profile2 != null && profile2.intValue() == 5)
                                                || (profile2 != null && profile2.intValue() == 10 && probeConfig2.compatibilityId != null && probeConfig2.compatibilityId.intValue() == 0))) {
                                        decision = new RouteDecision(engineType, RouteReason.R5_MPV, true, true);
                                    } else {
                                        decision = (RouteDecision) lambdaMapper.invoke(RouteReason.R8_MPV_TOO_SLOW);
                                    }
                                }
                            }
                            if (probeConfig2.mpvTooSlow) {
                                Logger2 logger22 = AppLog.logger;
                                logger22.tag("EngineSwitch");
                                // Logs MPV_DEGRADED_START when the chosen engine is still MPV, and
                                // MPV_SKIPPED otherwise.
                                logger22.note("[EngineRoute] event=%s reason=TOO_SLOW size=%dx%d", decision.engine == engineType ? "MPV_DEGRADED_START" : "MPV_SKIPPED", Integer.valueOf(probeConfig2.width), Integer.valueOf(probeConfig2.height));
                            }
                            mpvBackend2.reportRoute(probeResult.mediaInfo, decision.reason.name(), decision.engine, probeConfig2, decision.downscale, probeResult.probeInfo, decision.degraded);
                            // MPV-unavailable and too-slow outcomes are both recorded under the
                            // same fallback reason.
                            if (decision.reason == RouteReason.R6_MPV_UNAVAILABLE || decision.reason == RouteReason.R8_MPV_TOO_SLOW) {
                                mpvBackend2.markFallback(SwitchReason.MPV_UNAVAILABLE);
                            }
                            if (decision.engine == engineType) {
                                // The Exo player and pending intent are read before the pending
                                // fields are cleared, so they stay available for the start
                                // position and for restoring after a failed start.
                                ExoPlayer exoPlayer = mpvBackend2.exoPlayer;
                                ValueSink valueSink = mpvBackend2.pendingIntent;
                                mpvBackend2.routeRules.cancel();
                                if (exoPlayer != null) {
                                    mpvBackend2.secondaryResolver.invoke(exoPlayer);
                                }
                                mpvBackend2.state = BackendState.PLAYING;
                                mpvBackend2.pendingPosition = null;
                                mpvBackend2.pendingIntent = null;
                                Long pendingPosition;
                                long j3;
                                // The start position prefers the pending intent's position and
                                // falls back to the request's. The start value uses the intent's
                                // value whenever the intent itself is present.
                                if (valueSink != null && (pendingPosition = (Long) valueSink.position) != null) {
                                    j3 = pendingPosition;
                                } else {
                                    j3 = startRequest.startPosition;
                                }
                                if (!mpvBackend2.startMpv(startRequest, j3, valueSink != null ? valueSink.value : startRequest.startValue, decision.downscale, decision.degraded)) {
                                    mpvBackend2.markFallback(SwitchReason.MPV_UNAVAILABLE);
                                    // If MPV fails to start, the backend returns to PROBING with
                                    // the pending intent restored and continues to the ExoPlayer
                                    // path below.
                                    mpvBackend2.state = backendState2;
                                    mpvBackend2.pendingIntent = valueSink;
                                } else {
                                    return Unit.INSTANCE;
                                }
                            }
                            // ExoPlayer path, reached when the route did not pick MPV or MPV
                            // failed to start. The controller's generation is incremented and the
                            // controller reset before the player is prepared, and then Exo is
                            // started.
                            ExoPlayer exoPlayer2 = mpvBackend2.exoPlayer;
                            if (exoPlayer2 != null) {
                                EngineController engineController = mpvBackend2.routeRules;
                                engineController.generation++;
                                engineController.reset();
                                EngineController.prepare(exoPlayer2);
                            }
                            mpvBackend2.startExo("PROBE_EXO", true);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 2:
                TextFieldScrollLayout scrollLayout = (TextFieldScrollLayout) this.target;
                androidx.compose.ui.layout.d2_2 placeable = (androidx.compose.ui.layout.d2_2) this.state;
                int i14 = this.generation;
                androidx.compose.ui.layout.c2_2 scope = (androidx.compose.ui.layout.c2_2) outcome;
                int i15 = scrollLayout.cursorOffset;
                TextScroller scroller = scrollLayout.scroller;
                TextTransformation transformation = scrollLayout.transformation;
                // The layout result may not exist yet; in that case the cursor rect is computed
                // with a null layout.
                TextLayoutHolder textLayoutHolder = (TextLayoutHolder) scrollLayout.layoutResult.d();
                Bounds cursorBounds = TextFieldHelpers.cursorRect(scope, i15, transformation, textLayoutHolder != null ? textLayoutHolder.layout : null, false, placeable.i);
                // Updates the vertical scroller from the cursor rect and the bound held in
                // generation, then places the child shifted up by the rounded scroll offset.
                scroller.update(Axis.Vertical, cursorBounds, i14, placeable.A);
                androidx.compose.ui.layout.c2_2.w(scope, placeable, 0, Math.round(-scroller.offset.getFloatValue()));
                return Unit.INSTANCE;
            default:
                ScrollLayoutNode scrollNode = (ScrollLayoutNode) this.target;
                int i6 = this.generation;
                androidx.compose.ui.layout.d2_2 placeable2 = (androidx.compose.ui.layout.d2_2) this.state;
                androidx.compose.ui.layout.c2_2 scope2 = (androidx.compose.ui.layout.c2_2) outcome;
                // Clamps the scroll value into [0, generation]: with a bound of 200, a value of
                // 250 gives an offset of -200, and -5 gives 0.
                int g = scrollNode.scrollState.value.getIntValue();
                if (g < 0) {
                    g = 0;
                }
                int iMin = -(g > i6 ? i6 : g);
                boolean vertical = scrollNode.isVertical;
                // The negated offset goes on the y axis for vertical scrolling and on the x axis
                // otherwise, with the other axis at 0.
                int i7 = vertical ? 0 : iMin;
                int i8 = !vertical ? 0 : iMin;
                scope2.i = true;
                androidx.compose.ui.layout.c2_2.z(scope2, placeable2, i7, i8);
                scope2.i = false;
                return Unit.INSTANCE;
        }
    }
}
