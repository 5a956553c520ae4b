/*
 * Immutable value for a range of episodes with a display label; equality and hashing cover start,
 * end and label. The constructor neither orders nor checks the two bounds.
 */
package app.episodes;

import kotlin.jvm.internal.Intrinsics;

public final class EpisodeGroup {
    public final int endEpisode;
    public final String label;
    public final int startEpisode;

    /**
     * The arguments come in the order start, label, end, unlike the field and toString order
     * start, end, label, so positional calls must follow this signature.
     */
    public EpisodeGroup(int startEpisode, String label, int endEpisode) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.startEpisode = startEpisode;
        this.endEpisode = endEpisode;
        this.label = label;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EpisodeGroup)) return false;
        EpisodeGroup that = (EpisodeGroup) other;
        return this.startEpisode == that.startEpisode && this.endEpisode == that.endEpisode && Intrinsics.areEqual(this.label, that.label);
    }

    public int hashCode() {
        return (((Integer.hashCode(this.startEpisode) * 31) + Integer.hashCode(this.endEpisode)) * 31) + this.label.hashCode();
    }

    public String toString() {
        return "EpisodeGroup(startEpisode=" + this.startEpisode + ", endEpisode=" + this.endEpisode + ", label=" + this.label + ")";
    }
}
