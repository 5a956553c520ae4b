/*
 * Holds the suspended state of UiDataHelpers.markFilesSeenInChunks between resumptions. Its fields
 * keep that function's locals, such as the iterator, media list, counters, start time, source
 * references and DAO. invokeSuspend re-enters the function with this object.
 */
package app.media.db;

import app.ui.helpers.UiDataHelpers;
import com.garretec.tv.data.database.dao.MediaDao;

import java.util.Iterator;
import java.util.List;

public final class MediaScanContinuation extends ij.c_2 {
    public int count;
    public String id;
    public String key;
    public int index;
    public int offset;
    public int size;
    public Iterator iterator;
    public List mediaList;
    public Object result;
    public int label;
    public long startTime;
    public vj.b0_2 sourceRef;
    public List sources;
    public vj.b0_2 totalRef;
    public MediaDao dao;

    public MediaScanContinuation(gj.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed for the suspend function's state machine
        this.label |= Integer.MIN_VALUE;
        return UiDataHelpers.markFilesSeenInChunks(null, null, null, null, 0L, this);
    }
}
