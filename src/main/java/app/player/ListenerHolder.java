/*
 * Base player control that keeps the listener last passed to setSource, replacing any earlier one.
 */
package app.player;

public abstract class ListenerHolder implements PlayerControl {
    public PlayerListener listener;

    @Override
    public final void setSource(ListenerForwarder controllerListener) {
        this.listener = controllerListener;
    }
}
