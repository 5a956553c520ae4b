/*
 * Carries the saved locals of EpisodeBrowser.mergeTmdbSlots across suspensions, including two
 * flows, a position and a season index. invokeSuspend stores the resumed value and calls
 * mergeTmdbSlots again with this object.
 */
package app.episodes;

import java.util.List;

public final class SeasonLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int resultFlags;

    public List items;
    public String name;
    public EpisodeDetailLoader seasons;
    public uj.l_2 firstFlow;
    public long position;
    public String tag;
    /**
     * seasonIndex is boxed, so a null season index can be saved and restored as-is.
     */
    public Integer seasonIndex;
    public String title;
    public uj.l_2 secondFlow;

    public final EpisodeBrowser owner;

    public SeasonLoadContinuation(EpisodeBrowser owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.resultFlags |= Integer.MIN_VALUE;
        // The awaited value sits in result before re-entry, so mergeTmdbSlots can pick it up from
        // this object once the flag marks a resume.
        return EpisodeBrowser.mergeTmdbSlots(this.owner, null, null, null, 0L, null, null, this);
    }
}
