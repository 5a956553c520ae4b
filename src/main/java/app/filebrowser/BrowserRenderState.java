/*
 * Immutable snapshot of what the file browser screen shows: the listed files, the current path, a
 * loading flag and an optional error message. Equality and hashing cover all four values, so two
 * snapshots with the same content compare equal and an unchanged state can be detected.
 */
package app.filebrowser;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
public final class BrowserRenderState {
    public final List files;
    public final String error;
    public final String path;
    public final boolean loading;

    /**
     * Arguments come as files, path, loading, error, which is not the field declaration order. A
     * null files or path throws NullPointerException, while a null error means there is no error.
     */
    public BrowserRenderState(List files, String str, boolean z, String str2) {
        Intrinsics.checkNotNullParameter(files, "files");
        Intrinsics.checkNotNullParameter(str, "path");
        this.files = files;
        this.path = str;
        this.loading = z;
        this.error = str2;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrowserRenderState)) {
            return false;
        }
        BrowserRenderState browserRenderState = (BrowserRenderState) other;
        if (!Intrinsics.areEqual(this.files, browserRenderState.files)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, browserRenderState.path)) {
            return false;
        }
        if (this.loading != browserRenderState.loading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, browserRenderState.error)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds files, path and loading with multiplier 31, then adds error's hash, using 0 when
        // error is null. For example, two states that match except for a null versus a non-null
        // error usually hash differently, and they always differ under equals.
        int iCombineBoolean = (((this.files.hashCode() * 31 + this.path.hashCode()) * 31) + Boolean.hashCode(this.loading)) * 31;
        return iCombineBoolean + (this.error == null ? 0 : this.error.hashCode());
    }

    public final String toString() {
        return "BrowserRenderState(files=" + this.files + ", path=" + this.path + ", loading=" + this.loading + ", error=" + this.error + ")";
    }
}
