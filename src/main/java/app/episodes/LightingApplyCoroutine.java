/*
 * Applies an extracted color palette to the details screen's spotlight overlay, but only while the
 * result still matches the activity's current request. requestId and generation are captured at
 * construction and compared in invokeSuspend against the activity's mediaId and detachEpoch. A
 * mismatch, or a finishing or destroyed activity, logs both pairs and discards the colors. invoke
 * and create follow the coroutine lambda protocol: each invocation builds a fresh copy with the
 * same captured values and runs it once.
 */
package app.episodes;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import app.cards.ExtractedColors;
import app.cards.ScrimOverlayView;
import kotlin.Unit;
import timber.log.Timber;

public final class LightingApplyCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final long requestId;
    public final LocalDetailsActivity activity;
    public final long generation;
    public final ExtractedColors palette;

    public LightingApplyCoroutine(long requestId, LocalDetailsActivity activity, long generation, ExtractedColors palette, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.requestId = requestId;
        this.activity = activity;
        this.generation = generation;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LightingApplyCoroutine) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new LightingApplyCoroutine(this.requestId, this.activity, this.generation, this.palette, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failure passed into the resume is rethrown instead of applying colors.
        kotlin.ResultKt.throwOnFailure($result);
        LocalDetailsActivity activity = this.activity;
        long requestId = this.requestId;
        long generation = this.generation;
        // Only apply colors that still belong to the current item and a live activity.
        if (requestId == activity.mediaId && generation == activity.detachEpoch && !activity.isDestroyed() && !activity.isFinishing()) {
            ExtractedColors palette = this.palette;
            Integer vibrant = palette.vibrant;
            int primary;
            // Each role falls back from a nullable swatch to its dark variant and finally to the
            // int dominant. For example, vibrant null and vibrantDark 0xFF203040 give primary
            // 0xFF203040, and with both null primary is dominant.
            if (vibrant == null && (vibrant = palette.vibrantDark) == null) {
                primary = palette.dominant;
            } else {
                primary = vibrant;
            }
            Integer muted = palette.muted;
            int secondary;
            if (muted == null && (muted = palette.mutedDark) == null) {
                secondary = palette.dominant;
            } else {
                secondary = muted;
            }
            // ambient resolves through the same chain as primary, so it takes the same value.
            Integer ambientVibrant = palette.vibrant;
            int ambient;
            if (ambientVibrant == null && (ambientVibrant = palette.vibrantDark) == null) {
                ambient = palette.dominant;
            } else {
                ambient = ambientVibrant;
            }
            ScrimOverlayView spotlightOverlay = activity.spotlightOverlay;
            // A missing overlay skips the update, but the success line is still logged.
            if (spotlightOverlay != null) {
                spotlightOverlay.setColors(primary, secondary, ambient);
            }
            Timber.i("[DetailLighting] colors applied request=%d generation=%d primary=%08x secondary=%08x ambient=%08x behindBackdrop=true",
                    requestId, generation, primary, secondary, ambient);
            return Unit.INSTANCE;
        }
        Object[] args = new Object[6];
        args[0] = requestId;
        args[1] = activity.mediaId;
        args[2] = generation;
        args[3] = activity.detachEpoch;
        args[4] = activity.isFinishing();
        args[5] = activity.isDestroyed();
        Timber.i("[DetailLighting] discarded colors request=%d/%d generation=%d/%d finishing=%s destroyed=%s", args);
        return Unit.INSTANCE;
    }
}
