/*
 * Snapshot of an item's playback versions: the list, the key of the chosen one, whether the search
 * for versions has finished, and the tmdbId. copy builds an updated snapshot from an old one under
 * a bit mask and always keeps its tmdbId. selectedVersion resolves the chosen key against the
 * list. Equality and hashing cover all four values, so snapshots with equal values compare equal.
 */
package app.episodes;

import java.util.Iterator;
import java.util.List;

import app.media6.MediaVersion;
import kotlin.jvm.internal.Intrinsics;

public final class DetailVersionState {

    public final List versions;

    /**
     * Key of the chosen version; may be null, and need not match any entry in versions.
     */
    public final String selectedVersionKey;

    /**
     * False while more versions may still arrive.
     */
    public final boolean versionsComplete;

    public final Integer tmdbId;

    public DetailVersionState(List list, String str, boolean complete, Integer num) {
        Intrinsics.checkNotNullParameter(list, "versions");
        this.versions = list;
        this.selectedVersionKey = str;
        this.versionsComplete = complete;
        this.tmdbId = num;
    }

    // Bits of mask select which values are taken from the given state.
    public static DetailVersionState copy(DetailVersionState detailVersionState, List list, String str, boolean complete, int mask) {
        if ((mask & 1) != 0) {
            list = detailVersionState.versions;
        }
        if ((mask & 2) != 0) {
            str = detailVersionState.selectedVersionKey;
        }
        if ((mask & 4) != 0) {
            complete = detailVersionState.versionsComplete;
        }
        detailVersionState.getClass();
        Intrinsics.checkNotNullParameter(list, "versions");
        // tmdbId always comes from the given state, so bit 8 changes nothing here; with mask 8, as
        // the snapshot collector passes, the given list, key and flag are all used.
        return new DetailVersionState(list, str, complete, detailVersionState.tmdbId);
    }

    /**
     * Returns the first version whose versionKey equals selectedVersionKey, or null when none
     * matches; with a null selection, a version whose key is also null would match.
     */
    public final MediaVersion selectedVersion() {
        Object next;
        Iterator it = this.versions.iterator();
        while (true) {
            next = null;
            if (it.hasNext()) {
                Object candidate = it.next();
                if (Intrinsics.areEqual(((MediaVersion) candidate).versionKey, this.selectedVersionKey)) {
                    next = candidate;
                    break;
                }
            } else {
                break;
            }
        }
        return (MediaVersion) next;
    }

    public final boolean hasMultipleVersions() {
        // True for two or more versions; an empty or one-item list gives false.
        return this.versions.size() >= 2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailVersionState)) {
            return false;
        }
        DetailVersionState detailVersionState = (DetailVersionState) obj;
        if (!Intrinsics.areEqual(this.versions, detailVersionState.versions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedVersionKey, detailVersionState.selectedVersionKey)) {
            return false;
        }
        if (this.versionsComplete != detailVersionState.versionsComplete) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tmdbId, detailVersionState.tmdbId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the four fields with the usual multiply-by-31 scheme, counting a null key or id
        // as 0.
        int versionsHash = this.versions.hashCode() * 31;
        String str = this.selectedVersionKey;
        int hashWithComplete = (Boolean.hashCode(this.versionsComplete) + (versionsHash + (str == null ? 0 : str.hashCode())) * 31) * 31;
        Integer num = this.tmdbId;
        return hashWithComplete + (num != null ? num.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "State(versions=" + this.versions + ", selectedVersionKey=" + this.selectedVersionKey + ", versionsComplete=" + this.versionsComplete + ", tmdbId=" + this.tmdbId + ")";
    }

    /**
     * Bit 1 uses emptyList() in place of list, and bit 8 makes tmdbId null. The selection always starts
     * null and complete starts false.
     */
    public DetailVersionState(int mask, Integer num, List list) {
        this((mask & 1) != 0 ? kotlin.collections.CollectionsKt.emptyList() : list, null, false, (mask & 8) != 0 ? null : num);
    }
}
