/*
 * Carries one local danmaku file as a DanmakuAction value whose equality, hash and text form
 * depend only on that file, so two commands for equal files compare equal.
 */
package app.player2;

import danmaku.DanmakuLocalFile;
import kotlin.jvm.internal.Intrinsics;

public final class LoadLocalCommand implements DanmakuAction {
    public final DanmakuLocalFile file;

    public LoadLocalCommand(DanmakuLocalFile danmakuLocalFile) {
        this.file = danmakuLocalFile;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadLocalCommand)) {
            return false;
        }
        LoadLocalCommand loadLocalCommand = (LoadLocalCommand) obj;
        return !Intrinsics.areEqual(this.file, loadLocalCommand.file) ? false : true;
    }

    @Override
    public final int hashCode() {
        return this.file.hashCode();
    }

    @Override
    public final String toString() {
        return "LoadLocal(file=" + this.file + ")";
    }
}
