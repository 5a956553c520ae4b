/*
 * Declares one shared BackdropController instance that holds no fields.
 */
package app.smb;

public final class UnknownResult extends BackdropController {
    public static final UnknownResult INSTANCE = new UnknownResult();
}
