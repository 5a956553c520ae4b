/*
 * A stateless PanelState for the loading phase: any two LoadingState objects are equal, share one
 * constant hash and print as Loading.
 */
package app.player.ui2;

import state.PanelState;

public final class LoadingState extends PanelState {
    public static final LoadingState instance = new LoadingState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1280009983;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
