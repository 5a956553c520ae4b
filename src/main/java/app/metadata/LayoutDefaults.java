/*
 * Builds one shared ParseResult at class initialization: fresh EpisodeSlots, vertical orientation,
 * a scope over the empty context, a new density, constraints from (0, 0, 15), and zero, false or
 * null for the remaining values.
 */
package app.metadata;

import app.compose.pipeline.Orientation;
import app.jobs.ScopeActiveKt;
import app.math.MathUtils;
import app.unit.ConstraintsFactory;
import coroutine.context.EmptyContext;

public abstract class LayoutDefaults {
    public static final ParseResult defaultState;

    static {
        EpisodeSlots pagerScrollPosition = new EpisodeSlots();
        Orientation orientation = Orientation.Vertical;
        defaultState = new ParseResult(null, 0, false, 0f,
                pagerScrollPosition, 0f, false, ScopeActiveKt.createScope(EmptyContext.instance), MathUtils.createDensity(),
                ConstraintsFactory.create(0, 0, 15), kotlin.collections.w_2.i, 0, 0, 0, orientation,
                0, 0);
    }
}
