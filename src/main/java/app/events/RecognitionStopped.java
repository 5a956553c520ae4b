/*
 * Base of app.ui.BackHandlerInfo (written from its caller, which names no member of it).
 */
package app.events;

public abstract class RecognitionStopped {

    public RecognitionStopped() {
        super();
    }
}
