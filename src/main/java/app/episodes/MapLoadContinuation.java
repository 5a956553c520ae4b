/*
 * Resume state for EpisodeBrowser.loadProgressMap. The iterator, media and map travel with the
 * suspended call alongside label and result, so the Iterator's position survives a suspension.
 */
package app.episodes;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.garretec.tv.data.database.entity.MediaEntity;

import java.util.Iterator;
import java.util.Map;

public final class MapLoadContinuation extends ContinuationImpl {
    public Iterator iterator;
    public MediaEntity media;
    public Object result;
    public int label;
    public Map map;
    public final EpisodeBrowser browser;

    public MapLoadContinuation(EpisodeBrowser episodeBrowser, Continuation continuation) {
        super(continuation);
        this.browser = episodeBrowser;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit on label tells the re-entered call to resume from this object rather than
        // start again.
        this.label |= Integer.MIN_VALUE;
        // null goes in as the first argument, with this continuation passed alongside it.
        return EpisodeBrowser.loadProgressMap(this.browser, null, this);
    }
}
