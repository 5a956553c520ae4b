/*
 * Holds the suspended state of SmbScanner.reconcileMissing between resumptions. The int slots, two
 * counters, a list, the current media entity and an iterator are kept here so the scan can
 * continue from the point where it suspended.
 */
package app.smb;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.garretec.tv.data.database.entity.MediaEntity;

import java.util.Iterator;
import java.util.List;

import runtime.Counter;

public final class DirectoryScanContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;

    public final SmbScanner scanner;

    public Counter counter;
    public Counter otherCounter;
    public List list;
    public MediaEntity media;
    public Iterator iterator;
    public Object result;
    /**
     * Records the resume point; invokeSuspend sets its sign bit before re-entering the scan.
     */
    public int label;

    public DirectoryScanContinuation(SmbScanner smbScanner, ContinuationImpl continuation) {
        super(continuation);
        this.scanner = smbScanner;
    }

    @Override // app.coroutines2.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption while the low bits keep the resume point.
        // The result stored just above is what the scan reads back.
        this.label |= Integer.MIN_VALUE;
        return SmbScanner.reconcileMissing(this.scanner, null, this);
    }
}
