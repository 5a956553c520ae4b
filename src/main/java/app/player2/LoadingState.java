/*
 * Singleton loading state of the episode panel: every LoadingState compares equal, shares one
 * fixed hash code and prints as "Loading".
 */
package app.player2;

public final class LoadingState extends app.state.EpisodePanelState {
    public static final LoadingState INSTANCE = new LoadingState();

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
