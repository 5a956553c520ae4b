/*
 * A Listener with nothing beyond a no-argument constructor.
 */
package app.listener;

import callbacks.Listener;

public final class EmptyListener implements Listener {
    public EmptyListener() {
    }
}
