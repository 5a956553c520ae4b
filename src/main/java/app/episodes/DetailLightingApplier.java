/*
 * A coroutine body that applies detail-page lighting colors to an activity, but only if the
 * activity still shows the same request. create copies the four captured values into a fresh
 * instance bound to the given continuation, and C runs that instance's invokeSuspend with Unit.
 * invokeSuspend compares the captured request id and generation with the activity's current
 * entityId and destroyGeneration. It also requires that the activity is neither destroyed nor
 * finishing. On a match it resolves the colors, passes them to the presenter's GradientScrimView
 * and logs them. On a mismatch it logs the expected and current values and changes nothing.
 */
package app.episodes;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import app.home.DetailLightingColors;
import app.home.GradientScrimView;
import kotlin.Unit;

public final class DetailLightingApplier extends hj.j_2 implements tj.p_2 {
    public final long $requestId;
    public final LocalDetailsActivity $activity;
    public final long $generation;
    public final DetailLightingColors $colors;

    public DetailLightingApplier(long requestId, LocalDetailsActivity localDetailsActivity, long generation, DetailLightingColors colors, fj.d_2 continuation) {
        super(2, continuation);
        this.$requestId = requestId;
        this.$activity = localDetailsActivity;
        this.$generation = generation;
        this.$colors = colors;
    }

    @Override
    public final Object C(Object scope, Object continuation) {
        // The incoming scope is only cast and passed on; the new instance's body runs with Unit as
        // its argument.
        return ((DetailLightingApplier) create((vm.f0_2) scope, (fj.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final fj.d_2 create(Object obj, fj.d_2 continuation) {
        long generation = this.$generation;
        DetailLightingColors colors = this.$colors;
        return new DetailLightingApplier(this.$requestId, this.$activity, generation, colors, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        x6.c_2.j0(obj);
        final LocalDetailsActivity localDetailsActivity = this.$activity;
        final long requestId = this.$requestId;
        final long generation = this.$generation;
        // A stale result is dropped. For example, colors computed for request 7 arrive after the
        // activity has switched to entity 9. The same happens when destroyGeneration has advanced
        // since the request began.
        if (requestId == localDetailsActivity.entityId && generation == localDetailsActivity.destroyGeneration && !localDetailsActivity.isDestroyed() && !localDetailsActivity.isFinishing()) {
            DetailLightingColors colors = this.$colors;
            Integer primary = colors.primary;
            if (primary == null) {
                primary = colors.primaryFallback;
            }
            // Each color resolves in order: the preferred value, then its fallback, then
            // defaultColor. If primary and primaryFallback are both null, defaultColor is used.
            int primaryColor = primary != null ? primary.intValue() : colors.defaultColor;
            Integer secondary = colors.secondary;
            if (secondary == null) {
                secondary = colors.secondaryFallback;
            }
            int secondaryColor = secondary != null ? secondary.intValue() : colors.defaultColor;
            // The ambient color walks the same primary chain, so ambientColor always equals
            // primaryColor.
            Integer ambient = colors.primary;
            if (ambient == null) {
                ambient = colors.primaryFallback;
            }
            int ambientColor = ambient != null ? ambient.intValue() : colors.defaultColor;
            GradientScrimView gradientScrimView = localDetailsActivity.presenter;
            // With no presenter the colors are still reported as applied in the log.
            if (gradientScrimView != null) {
                gradientScrimView.setGlowColors(new Integer(primaryColor), new Integer(secondaryColor), new Integer(ambientColor));
            }
            pw.c_2.a.f("[DetailLighting] colors applied request=%d generation=%d primary=%08x secondary=%08x ambient=%08x behindBackdrop=true", Long.valueOf(requestId), Long.valueOf(generation), Integer.valueOf(primaryColor), Integer.valueOf(secondaryColor), Integer.valueOf(ambientColor));
            return Unit.INSTANCE;
        }
        // Both the captured and the current ids are logged side by side, for example request=7/9,
        // to show why the result was discarded.
        pw.c_2.a.f("[DetailLighting] discarded colors request=%d/%d generation=%d/%d finishing=%s destroyed=%s", Long.valueOf(requestId), Long.valueOf(localDetailsActivity.entityId), Long.valueOf(generation), Long.valueOf(localDetailsActivity.destroyGeneration), Boolean.valueOf(localDetailsActivity.isFinishing()), Boolean.valueOf(localDetailsActivity.isDestroyed()));
        return Unit.INSTANCE;
    }
}
