package app.combined;

/**
 * The version that a details screen has chosen: its key, whether it was chosen while browsing one
 * Emby source, and whether playback has locked it so a refresh keeps it.
 */
public final class VersionSelection {
    public final String versionKey;
    public final boolean embySourceBrowse;
    public boolean locked;
    /** The key a version switch asked for, recorded before the screen's state changes. */
    public String pendingKey;

    public VersionSelection(String versionKey, boolean embySourceBrowse) {
        this.versionKey = versionKey;
        this.embySourceBrowse = embySourceBrowse;
    }
}
