/*
 * Holds the mutable state that carries a fragment's saved state from disposal to the next
 * creation.
 */
package tv.rows;

import app.compose.runtime.BooleanState;

public final class FragmentStateHolder {

    public final BooleanState state;

    public FragmentStateHolder(BooleanState mutableState) {
        this.state = mutableState;
    }
}
