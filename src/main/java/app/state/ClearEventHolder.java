/*
 * MediaIdentity that wraps a single NoOpEvent, fixed at construction.
 */
package app.state;

public final class ClearEventHolder implements MediaIdentity {
    public final NoOpEvent wrappedEvent;

    public ClearEventHolder(NoOpEvent noOpEvent) {
        this.wrappedEvent = noOpEvent;
    }
}
