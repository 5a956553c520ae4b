/*
 * Saves the state of Pan123SourceImporter.addSource across suspensions: the binding response and a
 * name. invokeSuspend stores the resumed value, flags re-entry in label and calls the static
 * addSource with the importer and this object, returning its result as is.
 */
package app.media.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import pan123.dto.BindingResponse;

public final class StreamContinuation extends ContinuationImpl {
    public BindingResponse binding;
    public String name;
    public int label;
    public Object result;
    public final Pan123SourceImporter importer;

    public StreamContinuation(Pan123SourceImporter pan123SourceImporter, Continuation continuation) {
        super(continuation);
        this.importer = pan123SourceImporter;
    }

    @Override // app.coroutines2.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Pan123SourceImporter.addSource(this.importer, null, this);
    }
}
