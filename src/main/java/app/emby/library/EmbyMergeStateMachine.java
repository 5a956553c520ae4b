/*
 * Keeps the suspended state of EmbyResumeSyncer.mergeHistory for its owner: a playback history
 * entry, two strings, an API handle, a counter, an iterator, a map, two ints and two longs. Each
 * resumption stores the incoming result, keeps the low bits of label with the sign bit set, and
 * re-enters mergeHistory with null arguments and itself.
 */
package app.emby.library;

import com.garretec.tv.data.database.entity.PlaybackHistory;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import emby.EmbyApi;
import runtime.IntCounter;

public final class EmbyMergeStateMachine extends ContinuationImpl {
    public final EmbyResumeSyncer owner;
    public int I$0;
    public int I$1;
    public long J$0;
    public long J$1;
    public PlaybackHistory L$0;
    public String L$1;
    public EmbyApi L$2;
    public IntCounter L$3;
    public Iterator L$4;
    public String L$5;
    public Map L$6;
    public int label;
    public Object result;

    public EmbyMergeStateMachine(EmbyResumeSyncer embyResumeSyncer, Continuation continuation) {
        super(continuation);
        this.owner = embyResumeSyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return EmbyResumeSyncer.mergeHistory(this.owner, null, null, null, null, this);
    }
}
