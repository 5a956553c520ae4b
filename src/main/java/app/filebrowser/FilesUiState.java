/*
 * Immutable snapshot of the files screen: the source list, loading flag, error text, per-source
 * scan states and Emby video counts. copy builds a new snapshot from selected fields. equals,
 * hashCode and toString cover all five fields, so a MutableStateFlow treats a copy with identical
 * fields as no change.
 */
package app.filebrowser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class FilesUiState {
    public final List sources;
    public final boolean isLoading;
    public final String error;
    public final Map<String, ScanState> scanStates;
    public final Map embyVideoCounts;

    public FilesUiState(List sources, boolean isLoading, String error, Map scanStates, Map embyVideoCounts) {
        this.sources = sources;
        this.isLoading = isLoading;
        this.error = error;
        this.scanStates = scanStates;
        this.embyVideoCounts = embyVideoCounts;
    }

    // Each set bit in mask keeps the corresponding value of state
    public static FilesUiState copy(FilesUiState state, ArrayList sources, boolean isLoading, String error, Map scanStates, Map embyVideoCounts, int mask) {
        // For example, mask 24 is 8 | 16, so sources, isLoading and error come from the arguments
        // while scanStates and embyVideoCounts stay from state; mask 31 returns a copy equal to
        // state.
        List newSources = (mask & 1) != 0 ? state.sources : sources;
        boolean newIsLoading = (mask & 2) != 0 ? state.isLoading : isLoading;
        String newError = (mask & 4) != 0 ? state.error : error;
        Map newScanStates = (mask & 8) != 0 ? state.scanStates : scanStates;
        Map newEmbyVideoCounts = (mask & 0x10) != 0 ? state.embyVideoCounts : embyVideoCounts;
        return new FilesUiState(newSources, newIsLoading, newError, newScanStates, newEmbyVideoCounts);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilesUiState)) {
            return false;
        }
        FilesUiState other = (FilesUiState) o;
        // Intrinsics.areEqual is a null-aware equals, so two null values compare equal.
        if (!Intrinsics.areEqual(sources, other.sources)) {
            return false;
        }
        if (isLoading != other.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(error, other.error)) {
            return false;
        }
        if (!Intrinsics.areEqual(scanStates, other.scanStates)) {
            return false;
        }
        if (!Intrinsics.areEqual(embyVideoCounts, other.embyVideoCounts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode calls sources, scanStates and embyVideoCounts directly, so those three must be
        // non-null; only error may be null, and then it adds 0.
        int result = (sources.hashCode() * 31 + Boolean.hashCode(isLoading)) * 31;
        String error = this.error;
        int withError = (result + (error == null ? 0 : error.hashCode())) * 31;
        int withScanStates = (scanStates.hashCode() + withError) * 31;
        return embyVideoCounts.hashCode() + withScanStates;
    }

    @Override
    public final String toString() {
        return "FilesUiState(sources=" + sources + ", isLoading=" + isLoading + ", error=" + error + ", scanStates=" + scanStates
                + ", embyVideoCounts=" + embyVideoCounts + ")";
    }
}
