/*
 * Suspension frame that resumes SmbLibraryScanner.hideMissingFiles. It has fields for two uj.b0_2
 * values, a MediaEntity, an iterator, a file list and several int slots.
 */
package app.smb2;

import com.garretec.tv.data.database.entity.MediaEntity;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimestampUpdateContinuation extends ContinuationImpl {
    public uj.b0_2 counter;
    public uj.b0_2 retryCounter;
    public MediaEntity entity;
    public Iterator iterator;
    public List files;
    public Object result;
    public int label;
    public int index;
    public int pending;
    public int step;
    public final SmbLibraryScanner scanner;

    public TimestampUpdateContinuation(SmbLibraryScanner scanner, ContinuationImpl continuation) {
        super(continuation);
        this.scanner = scanner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resume value, sets label's top bit and re-enters the static hideMissingFiles
        // with the scanner, null and this frame.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SmbLibraryScanner.hideMissingFiles(this.scanner, null, this);
    }
}
