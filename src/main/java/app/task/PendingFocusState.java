package app.task;

/**
 * A pending key press or focus request, with the stamp it was made under. The Discover tab keeps
 * its focus ticket here (pending the ticket, stamp the generation that reset() advances, so tasks queued under
 * an older one drop out); the Files tab keeps the key code and down time of a long press (pending and
 * stamp) whose release must be swallowed. Written from its callers.
 */
public final class PendingFocusState {
    // Which holder this is (8 the Discover focus ticket, 9 the Files menu key press).
    public final int kind;
    public Object pending;
    public long stamp;

    public PendingFocusState(int kind) {
        this.kind = kind;
    }

    /** Drops the pending entry and moves to a new generation. */
    public final void reset() {
        this.pending = null;
        this.stamp++;
    }
}
