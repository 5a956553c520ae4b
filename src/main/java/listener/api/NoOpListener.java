/*
 * Implements Listener without declaring any members of its own.
 */
package listener.api;

import listeners.Listener;

public final class NoOpListener implements Listener {
}
