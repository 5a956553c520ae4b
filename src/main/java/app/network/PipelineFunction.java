/*
 * Singleton Function2 that builds an EpisodeListState from a receiver object and a di.e_2 context,
 * rejecting null for either argument.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class PipelineFunction extends uj.i_2 implements kotlin.jvm.functions.Function2 {

    /**
     * Arity 2, with EpisodeListState's two-argument constructor named by its descriptor.
     */
    public static final PipelineFunction INSTANCE = new PipelineFunction(2, EpisodeListState.class, "<init>", "<init>(Ljava/lang/Object;Lio/ktor/util/pipeline/PipelineContext;)V", 0);

    public PipelineFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        di.e_2 delays = (di.e_2) obj2;
        Intrinsics.checkNotNullParameter(obj, "p0");
        Intrinsics.checkNotNullParameter(delays, "p1");
        return new EpisodeListState(obj, delays);
    }
}
