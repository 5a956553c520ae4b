/*
 * Singleton idle state of the episode panel: every IdleState compares equal, shares one fixed hash
 * code and prints as "Idle".
 */
package app.player2;

public final class IdleState extends app.state.EpisodePanelState {
    public static final IdleState INSTANCE = new IdleState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdleState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 870009073;
    }

    @Override
    public final String toString() {
        return "Idle";
    }
}
