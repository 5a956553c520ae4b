/*
 * Saves the state of ResumeSync.insertServerEntries across suspensions. This covers the playback
 * map and its iterator, the current history entry and key, the position and duration, and the
 * processed and failed tallies together with the failCount counter. Resuming passes the owner and
 * this continuation back into that static method. The other arguments stay null because these
 * fields supply them.
 */
package app.emby2;

import com.garretec.tv.data.database.entity.PlaybackHistory;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.emby.EmbyClient;
import jvminternal.Counter;

public final class EmbyPlaybackHistoryContinuation extends ContinuationImpl {
    public final ResumeSync owner;
    public PlaybackHistory history;
    public Iterator iterator;
    public Map playback;
    public String sourceId;
    public EmbyClient source;
    public int processed;
    public int failed;
    public long duration;
    public long position;
    public Object result;
    public int suspendState;
    public Counter failCount;
    public String key;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendState |= Integer.MIN_VALUE;
        return ResumeSync.insertServerEntries(this.owner, null, null, null, null, this);
    }

    public EmbyPlaybackHistoryContinuation(ResumeSync resumeSync, ContinuationImpl continuation) {
        super(continuation);
        this.owner = resumeSync;
    }
}
