/*
 * SessionState variant that wraps one SubtitleInfo. Two options are equal, and hash alike, exactly
 * when their SubtitleInfo values are equal.
 */
package app.player2;

import kotlin.jvm.internal.Intrinsics;

public final class ManualSubtitleOption extends SessionState {
    public final SubtitleInfo subtitleInfo;

    public ManualSubtitleOption(SubtitleInfo subtitleInfo) {
        super();
        this.subtitleInfo = subtitleInfo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ManualSubtitleOption)) {
            return false;
        }
        ManualSubtitleOption manualSubtitleOption = (ManualSubtitleOption) other;
        if (!Intrinsics.areEqual(this.subtitleInfo, manualSubtitleOption.subtitleInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // subtitleInfo must be non-null here, while equals accepts null through areEqual.
        return this.subtitleInfo.hashCode();
    }

    @Override
    public final String toString() {
        return "Manual(subtitleInfo=" + this.subtitleInfo + ")";
    }
}
