/*
 * Singleton player UI state for idle, equal to any IdleState and printed as Idle.
 */
package app.player.ui2;

import uistate.PlayerUiState;

/** Idle state. */
public final class IdleState extends PlayerUiState {
    public static final IdleState INSTANCE = new IdleState();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof IdleState;
    }

    @Override
    public int hashCode() {
        // A fixed hash keeps equal instances hashing alike.
        return 870009073;
    }

    @Override
    public String toString() {
        return "Idle";
    }
}
