/*
 * Suspension frame for SmbConfigResolver.resolveConfig that also has path and name fields.
 * Resuming stores the value, sets the top bit of flags rather than label, and calls resolveConfig
 * with null and this frame.
 */
package app.smb2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScanContinuation extends ContinuationImpl {
    public final SmbConfigResolver resolver;
    public String path;
    public String name;
    public Object result;
    public int flags;
    public int label;

    public ScanContinuation(SmbConfigResolver smbConfigResolver, ContinuationImpl continuation) {
        super(continuation);
        this.resolver = smbConfigResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.resolver.resolveConfig(null, this);
    }
}
