/*
 * Holds the state of one suspended processEach run on its OperationKind. The fields keep the loop
 * position and values saved across suspension. Resuming stores the incoming result, marks label
 * and calls processEach again with this frame.
 */
package app.playback.queue;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class ProcessEachContinuation extends ContinuationImpl {
    public int count;
    public boolean flag;
    public int index;
    public Iterator iterator;
    public Collection collection;
    public Object result;
    public int label;
    public int total;
    public int value;
    public final OperationKind owner;

    public ProcessEachContinuation(OperationKind operationKind, ContinuationImpl continuation) {
        super(continuation);
        this.owner = operationKind;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the frame as resumed, so processEach can tell a resume from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        // Passing this frame lets processEach read back the saved count, index, iterator,
        // collection and flag.
        return this.owner.processEach(0, this, false);
    }
}
