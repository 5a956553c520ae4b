/*
 * Saves the resume state of Pan123SourceImporter.listFiles. invokeSuspend calls listFiles again
 * with this object. A finished value comes back boxed in Result, and a suspension marker is passed
 * back untouched.
 */
package app.media.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import base.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AuthContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final Pan123SourceImporter importer;

    public AuthContinuation(Pan123SourceImporter pan123SourceImporter, Continuation continuation) {
        super(continuation);
        this.importer = pan123SourceImporter;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells listFiles that it is resuming and should reuse this object.
        this.label |= Integer.MIN_VALUE;
        Object object = this.importer.listFiles(null, null, null, this);
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : new Result(object);
    }
}
