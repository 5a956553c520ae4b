/*
 * The listener keeps no state, so the single shared INSTANCE can be passed wherever a
 * RequestListener is required but results are not needed.
 */
package app.media.image;

import app.viewtarget.RequestListener;
import app.viewtarget.RequestResult;

/** Listener that ignores every result. */
public final class NoOpListener implements RequestListener {
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public final void onResult(RequestResult result) {
    }
}
