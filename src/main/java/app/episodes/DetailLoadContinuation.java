/*
 * Holds the suspended state of EpisodeBrowser.loadOnlineFallback between suspension points. The
 * fields keep that method's locals alive across resumes, and invokeSuspend re-enters the method
 * with this object.
 */
package app.episodes;

public final class DetailLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int resultFlags;

    public String key;
    public String name;
    public EpisodeDetailLoader seasonSource;
    public String tag;
    public androidx.compose.foundation.text.selection.n1_2 selectionState;
    public Integer index;

    public final EpisodeBrowser owner;

    public DetailLoadContinuation(EpisodeBrowser owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.resultFlags |= Integer.MIN_VALUE;
        // The awaited value is stored in result before re-entry, so loadOnlineFallback can read it
        // from here once the flag shows a resume.
        return EpisodeBrowser.loadOnlineFallback(this.owner, null, null, null, this);
    }
}
