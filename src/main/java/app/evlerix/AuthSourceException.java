/*
 * Checked exception that tags a failure with its stage: the message appends stage to a fixed
 * prefix, and the cause is kept.
 */
package app.evlerix;

import kotlin.jvm.internal.Intrinsics;

public final class AuthSourceException extends Exception {

    public final String stage;

    public AuthSourceException(Exception cause, String stage) {
        super("Unable to finish authorized source at ".concat(stage), cause);
        Intrinsics.checkNotNullParameter(stage, "stage");
        this.stage = stage;
    }
}
