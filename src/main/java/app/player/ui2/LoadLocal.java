/*
 * Wraps a LocalFile as a RemoteFavorites value that equals another LoadLocal exactly when their
 * files are equal. Hash and text are taken from the file.
 */
package app.player.ui2;

import app.danmaku.LocalFile;
import kotlin.jvm.internal.Intrinsics;

public final class LoadLocal implements RemoteFavorites {
    public final LocalFile file;

    public LoadLocal(LocalFile localFile) {
        this.file = localFile;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadLocal)) {
            return false;
        }
        LoadLocal loadLocal = (LoadLocal) obj;
        return Intrinsics.areEqual(this.file, loadLocal.file);
    }

    @Override
    public final int hashCode() {
        // Throws when file is null, though equals accepts null on both sides.
        return this.file.hashCode();
    }

    @Override
    public final String toString() {
        return "LoadLocal(file=" + this.file + ")";
    }
}
