/*
 * Hero-area state: a non-null list of UnifiedItem candidates and an optional current selection.
 * copy keeps the candidate list and swaps only the selection, and findCandidate looks up a
 * candidate by its MediaKeys identity key.
 */
package app.home2;

import app.items.UnifiedItem;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class HomeHeroState {
    public final List candidates;
    public final HomeHeroSelection selection;

    public HomeHeroState(List list, HomeHeroSelection homeHeroSelection) {
        Intrinsics.checkNotNullParameter(list, "candidates");
        this.candidates = list;
        this.selection = homeHeroSelection;
    }

    /**
     * The new state reuses the same candidates list object as the original; only the selection
     * differs.
     */
    public static HomeHeroState copy(HomeHeroState homeHeroState, HomeHeroSelection homeHeroSelection) {
        List list = homeHeroState.candidates;
        Intrinsics.checkNotNullParameter(list, "candidates");
        return new HomeHeroState(list, homeHeroSelection);
    }

    /**
     * Linear scan that returns the first candidate whose identity key equals str. areEqual is
     * null-safe, so a null str matches only a null key. Returns null when no candidate matches or
     * the list is empty.
     */
    public final UnifiedItem findCandidate(String str) {
        Object obj = null;
        for (Object obj2 : this.candidates) {
            if (Intrinsics.areEqual(MediaKeys.identityKey((UnifiedItem) obj2), str)) {
                obj = obj2;
                break;
            }
        }
        return (UnifiedItem) obj;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof HomeHeroState)) {
                return false;
            }
            HomeHeroState homeHeroState = (HomeHeroState) obj;
            if (!Intrinsics.areEqual(this.candidates, homeHeroState.candidates) || !Intrinsics.areEqual(this.selection, homeHeroState.selection)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // A null selection adds 0 to candidates.hashCode() * 31.
        int iHashCode = this.candidates.hashCode() * 31;
        return (this.selection == null ? 0 : this.selection.hashCode()) + iHashCode;
    }

    public final String toString() {
        return "HomeHeroState(candidates=" + this.candidates + ", selection=" + this.selection + ")";
    }
}
