/*
 * Carries a failure together with the stage at which finishing an authorized source failed,
 * keeping that stage both in the message and in a field.
 */
package app.auth2;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorizedSourceException extends Exception {
    public final String stage;

    public AuthorizedSourceException(Exception cause, String stage) {
        super(("Unable to finish authorized source at " + stage), cause);
        Intrinsics.checkNotNullParameter(stage, "stage");
        this.stage = stage;
    }
}
