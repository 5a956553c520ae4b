/*
 * A callback whose invoke does one of two things, chosen by action. Action 0 hands the ratings
 * display's lifecycleScope and a new MediaWorkContinuation (built from the display, cacheKey and
 * requestJob) to vm.i0_2.p. Any other action drops the cacheKey entry from pendingRequests. Both
 * branches return Unit.
 */
package app.episodes;

import java.util.LinkedHashMap;

import app.player.ui2.MediaWorkContinuation;
import kotlin.Unit;

public final class DeferredActionCallback implements kotlin.jvm.functions.Function1 {
    public final int action;
    public final RatingsDisplay ratingsDisplay;
    public final String $cacheKey;
    public final vm.j2_2 $requestJob;

    public DeferredActionCallback(RatingsDisplay ratingsDisplay, String cacheKey, vm.j2_2 requestJob, int action) {
        this.action = action;
        this.ratingsDisplay = ratingsDisplay;
        this.$cacheKey = cacheKey;
        this.$requestJob = requestJob;
    }

    @Override
    public final Object invoke(Object p0) {
        kotlin.Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0: {
                RatingsDisplay ratingsDisplay = this.ratingsDisplay;
                vm.i0_2.p(ratingsDisplay.lifecycleScope, bn.q_2.a, null, new MediaWorkContinuation(ratingsDisplay, this.$cacheKey, this.$requestJob, null, 19), 2);
                return unit;
            }
            default: {
                // Forget the request only if it is still the one registered for this key.
                LinkedHashMap pendingRequests = this.ratingsDisplay.pendingRequests;
                String cacheKey = this.$cacheKey;
                // The check compares references, so a different job stored later under the same
                // key is left in place. A missing key also matches nothing, unless requestJob
                // itself is null.
                if (pendingRequests.get(cacheKey) == this.$requestJob) {
                    pendingRequests.remove(cacheKey);
                }
                return unit;
            }
        }
    }
}
