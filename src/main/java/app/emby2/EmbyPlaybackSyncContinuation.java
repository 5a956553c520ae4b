/*
 * Saves the state of ResumeSync.reconcileChunks across suspensions. historyIterator,
 * sourceIterator and itemIterator each keep one loop's position, so the nested loops pick up at
 * the same element after a suspension. The current item, its user data, the client, a timestamp,
 * and the processed and failed counts are also kept. Resuming calls reconcileChunks with the owner
 * and this continuation and returns whatever it returns.
 */
package app.emby2;

import com.garretec.tv.data.database.entity.PlaybackHistory;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.emby.EmbyClient;
import app.emby.EmbyItem;
import app.emby.EmbyUserData;

public final class EmbyPlaybackSyncContinuation extends ContinuationImpl {
    public final ResumeSync owner;
    public PlaybackHistory history;
    public List sourceList;
    public Iterator historyIterator;
    public Map playback;
    public String sourceId;
    public Iterator sourceIterator;
    public int processed;
    public int failed;
    public EmbyUserData userData;
    public List itemList;
    public Iterator itemIterator;
    public EmbyItem item;
    public Object result;
    public EmbyClient source;
    public long timestamp;
    public int suspendState;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendState |= Integer.MIN_VALUE;
        return ResumeSync.reconcileChunks(this.owner, null, null, null, this);
    }

    public EmbyPlaybackSyncContinuation(ResumeSync resumeSync, ContinuationImpl continuation) {
        super(continuation);
        this.owner = resumeSync;
    }
}
