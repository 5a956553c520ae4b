/*
 * Holds the files screen state as one immutable value: the source list, a loading flag, an
 * optional error text, a map of scan states and a map of Emby video counts. Updates go through
 * copy, which builds a new instance from an old one plus chosen replacements. Value equality lets
 * two states with the same contents compare equal.
 */
package app.files;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class FilesUiState {
    public final List sources;
    public final boolean isLoading;
    /**
     * The only field the constructor does not null-check.
     */
    public final String error;
    public final Map scanStates;
    public final Map embyVideoCounts;

    public FilesUiState(List sources, boolean isLoading, String error, Map scanStates, Map embyVideoCounts) {
        Intrinsics.checkNotNullParameter(sources, "sources");
        Intrinsics.checkNotNullParameter(scanStates, "scanStates");
        Intrinsics.checkNotNullParameter(embyVideoCounts, "embyVideoCounts");
        this.sources = sources;
        this.isLoading = isLoading;
        this.error = error;
        this.scanStates = scanStates;
        this.embyVideoCounts = embyVideoCounts;
    }

    /**
     * Each mask bit keeps the old field instead of the argument: 1 sources, 2 isLoading, 4 error,
     * 8 scanStates, 16 embyVideoCounts. For example, mask 27 (1+2+8+16) keeps everything but
     * error, so passing null there clears the error.
     */
    public static FilesUiState copy(FilesUiState filesUiState, ArrayList arrayList, boolean z, String str, Map map, Map map2, int mask) {
        List list = arrayList;
        if ((mask & 1) != 0) {
            list = filesUiState.sources;
        }
        boolean loading = z;
        if ((mask & 2) != 0) {
            loading = filesUiState.isLoading;
        }
        String error = str;
        if ((mask & 4) != 0) {
            error = filesUiState.error;
        }
        Map scanStates = map;
        if ((mask & 8) != 0) {
            scanStates = filesUiState.scanStates;
        }
        Map embyVideoCounts = map2;
        if ((mask & 16) != 0) {
            embyVideoCounts = filesUiState.embyVideoCounts;
        }
        // Calling getClass throws if the source state is null, before any checks run.
        filesUiState.getClass();
        // Null checks run on the resolved values, so a null argument is fine when its mask bit
        // keeps the old field.
        Intrinsics.checkNotNullParameter(list, "sources");
        Intrinsics.checkNotNullParameter(scanStates, "scanStates");
        Intrinsics.checkNotNullParameter(embyVideoCounts, "embyVideoCounts");
        return new FilesUiState(list, loading, error, scanStates, embyVideoCounts);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilesUiState)) {
            return false;
        }
        FilesUiState filesUiState = (FilesUiState) obj;
        if (!Intrinsics.areEqual(this.sources, filesUiState.sources)) {
            return false;
        }
        if (this.isLoading != filesUiState.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, filesUiState.error)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scanStates, filesUiState.scanStates)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.embyVideoCounts, filesUiState.embyVideoCounts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.error;
        // Combines fields in declaration order with factor 31. A null error contributes 0,
        // matching equals, which treats two null errors as equal.
        return this.embyVideoCounts.hashCode() + ((this.scanStates.hashCode() + (((this.sources.hashCode() * 31 + Boolean.hashCode(this.isLoading)) * 31 + (str == null ? 0 : str.hashCode())) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "FilesUiState(sources=" + this.sources + ", isLoading=" + this.isLoading + ", error=" + this.error + ", scanStates=" + this.scanStates + ", embyVideoCounts=" + this.embyVideoCounts + ")";
    }
}
