/*
 * Keeps the suspended state of EmbyResumeSyncer.syncPlayback: three iterators, two lists, an item
 * with its user data, a map, a history entry, a string, an API handle, two ints and a long.
 * invokeSuspend saves the result, sets the sign bit of label, e.g. label 3 becomes
 * Integer.MIN_VALUE + 3, and re-enters syncPlayback with null arguments and itself.
 */
package app.emby.library;

import com.garretec.tv.data.database.entity.PlaybackHistory;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import emby.EmbyApi;
import emby.EmbyItem;
import emby.UserData;

public final class EmbyPlaybackSyncStateMachine extends ContinuationImpl {
    public final EmbyResumeSyncer owner;
    public int I$0;
    public int I$1;
    public long J$0;
    public List L$0;
    public Iterator L$1;
    public EmbyApi L$2;
    public EmbyItem L$3;
    public UserData L$4;
    public Map L$5;
    public PlaybackHistory L$6;
    public List L$7;
    public Iterator L$8;
    public String L$9;
    public Iterator L$10;
    public int label;
    public Object result;

    public EmbyPlaybackSyncStateMachine(EmbyResumeSyncer embyResumeSyncer, Continuation continuation) {
        super(continuation);
        this.owner = embyResumeSyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return EmbyResumeSyncer.syncPlayback(this.owner, null, null, null, this);
    }
}
