/*
 * Carries the saved locals of the suspending EpisodeBrowser.mergeTmdbEpisodes between suspensions:
 * the version list, the two callbacks, the request id and the keys. invokeSuspend stores the
 * resumed value, sets the sign bit of label and calls back into that method with this object.
 */
package app.episodes;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

// Suspend state of EpisodeBrowser.mergeTmdbEpisodes.
public final class DetailContinuationTv extends ContinuationImpl {

    public List versions;

    public Function1 versionsFlow;

    public Function1 selectedFlow;

    public EpisodeDetailCache detailState;

    public Integer tmdbId;

    public String sourceKey;

    public String rememberedKey;

    public long requestId;

    public Object result;

    public int label;

    public String requestKey;

    public final EpisodeBrowser browser;

    public DetailContinuationTv(EpisodeBrowser browser, ContinuationImpl continuation) {
        super(continuation);
        this.browser = browser;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return EpisodeBrowser.mergeTmdbEpisodes(this.browser, null, null, null, 0L, null, null, this);
    }
}
