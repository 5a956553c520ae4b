/*
 * Holds the values that MediaSourceScanner.countFiles keeps across a suspension, namely
 * controller, source and store, along with the resumed result.
 */
package app.scope;

import app.scan.ScanScopeInput;
import app.smb.SmbScanner;
import com.garretec.tv.data.database.entity.MediaSourceEntity;

/** Suspension state of {@link MediaSourceScanner#countFiles}. */
public final class MediaSourceLoadContinuation extends ij.c_2 {
    public final MediaSourceScanner owner;
    public int flags;
    public ScanScopeInput controller;
    public MediaSourceEntity source;
    public SmbScanner store;
    public Object result;

    public MediaSourceLoadContinuation(MediaSourceScanner mediaSourceScanner, ij.c_2 completion) {
        super(completion);
        this.owner = mediaSourceScanner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Stores the resumed value, sets the sign bit of flags and calls countFiles again with
        // this object. The other arguments are null, so the call depends on the fields saved here.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.countFiles(null, null, null, this);
    }
}
