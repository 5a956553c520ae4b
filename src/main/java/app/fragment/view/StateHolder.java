/*
 * Wraps a single MutableState in a field that is fixed after construction.
 */
package app.fragment.view;

import androidx.compose.runtime.MutableState;

public final class StateHolder {
    public final MutableState state;

    public StateHolder(MutableState state) {
        this.state = state;
    }
}
