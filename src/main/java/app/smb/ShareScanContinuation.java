/*
 * Holds the suspended state of SmbConfigResolver.resolve between resumptions: two string slots, an
 * int slot, the last result and the resume label.
 */
package app.smb;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShareScanContinuation extends ContinuationImpl {

    public String L$0;

    public String L$1;
    public int I$0;
    public Object result;
    public int label;
    public final SmbConfigResolver resolver;

    public ShareScanContinuation(SmbConfigResolver smbConfigResolver, ContinuationImpl continuation) {
        super(continuation);
        this.resolver = smbConfigResolver;
    }

    @Override // app.coroutines2.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption, while the low bits of label still hold the
        // resume point.
        this.label |= Integer.MIN_VALUE;
        return this.resolver.resolve(null, this);
    }
}
