/*
 * Immutable selection state for the rotating hero: ordered candidate keys, the shown and pending
 * keys, a generation counter, focus mode, page visibility, load status and the reasons rotation is
 * paused. Every change returns a copy. requestKey starts loading a key by bumping the generation
 * and adding the LOADING pause, withPauseReason adds or removes one reason, and canRotate and
 * nextKey drive moving on to the next key. The generation lets results for an older request be
 * told apart from the current one.
 */
package app.home2;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HomeHeroSelection {
    public final List keys;
    public final String activeKey;
    public final String pendingKey;
    public final long generation;
    public final FocusArea mode;
    public final boolean pageVisible;
    public final HeroStatus status;
    public final Set pauseReasons;

    /**
     * keys, mode and status must be non-null; pauseReasons also needs to be non-null, because
     * canRotate, hashCode and the pause helpers call into it.
     */
    public HomeHeroSelection(List list, String str, String str2, long j, FocusArea focusArea, boolean z, HeroStatus episodeSlots, Set set) {
        Intrinsics.checkNotNullParameter(list, "keys");
        Intrinsics.checkNotNullParameter(focusArea, "mode");
        Intrinsics.checkNotNullParameter(episodeSlots, "status");
        this.keys = list;
        this.activeKey = str;
        this.pendingKey = str2;
        this.generation = j;
        this.mode = focusArea;
        this.pageVisible = z;
        this.status = episodeSlots;
        this.pauseReasons = set;
    }

    // Each set bit of i keeps the matching field of the source selection instead of the given value.
    public static HomeHeroSelection copy(HomeHeroSelection homeHeroSelection, List list, String str, String str2, long j, FocusArea focusArea, boolean z, HeroStatus episodeSlots, LinkedHashSet linkedHashSet, int i) {
        List list2 = (i & 1) != 0 ? homeHeroSelection.keys : list;
        String str3 = (i & 2) != 0 ? homeHeroSelection.activeKey : str;
        String str4 = (i & 4) != 0 ? homeHeroSelection.pendingKey : str2;
        long j2 = (i & 8) != 0 ? homeHeroSelection.generation : j;
        FocusArea focusArea2 = (i & 16) != 0 ? homeHeroSelection.mode : focusArea;
        boolean z2 = (i & 32) != 0 ? homeHeroSelection.pageVisible : z;
        HeroStatus episodeSlots3 = (i & 64) != 0 ? homeHeroSelection.status : episodeSlots;
        Set set = (i & 128) != 0 ? homeHeroSelection.pauseReasons : linkedHashSet;
        // The checks run on the merged values, so null is fine for a kept field, but null for a
        // replaced required field throws.
        Intrinsics.checkNotNullParameter(list2, "keys");
        Intrinsics.checkNotNullParameter(focusArea2, "mode");
        Intrinsics.checkNotNullParameter(episodeSlots3, "status");
        return new HomeHeroSelection(list2, str3, str4, j2, focusArea2, z2, episodeSlots3, set);
    }

    /**
     * Rotation needs at least two keys, a visible page, an active key and no pause reasons; a
     * single reason such as LOADING is enough to hold it.
     */
    public final boolean canRotate() {
        return this.keys.size() > 1 && this.pageVisible && this.activeKey != null && this.pauseReasons.isEmpty();
    }

    public final String nextKey(String str) {
        List list = this.keys;
        if (list.isEmpty()) {
            return null;
        }
        // An unknown or null key counts as index 0. With keys [a, b, c], nextKey(c) gives a and
        // nextKey(x) gives b; with one key it returns that key, and with none it returns null.
        int indexOf = list.indexOf(str);
        if (indexOf < 0) {
            indexOf = 0;
        }
        return (String) list.get((indexOf + 1) % list.size());
    }

    public final HomeHeroSelection withPauseReason(HomeLayer homeLayer, boolean z) {
        // Mask 127 keeps every field except pauseReasons, which gains homeLayer when z is true and
        // loses it otherwise; adding a present reason or removing a missing one leaves the set as
        // it was.
        return copy(this, null, null, null, 0L, null, false, null, z ? (LinkedHashSet) SetsKt.plus(this.pauseReasons, homeLayer) : (LinkedHashSet) SetsKt.minus(this.pauseReasons, homeLayer), 127);
    }

    public final HomeHeroSelection requestKey(String str) {
        Intrinsics.checkNotNullParameter(str, "key");
        // No copy is made for a key outside keys, a key already pending, or the active key while
        // nothing is pending, so a repeated request does not bump the generation.
        if (!this.keys.contains(str) || str.equals(this.pendingKey) || (str.equals(this.activeKey) && this.pendingKey == null)) {
            return this;
        }
        // Mask 51 keeps keys, activeKey, mode and pageVisible, sets pendingKey and LOADING, and
        // adds the LOADING pause. With generation 4, active a, and a request for b, the result has
        // pending b, generation 5 and active still a.
        return copy(this, null, null, str, this.generation + 1, null, false, HeroStatus.LOADING, (LinkedHashSet) SetsKt.plus(this.pauseReasons, HomeLayer.LOADING), 51);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeHeroSelection)) {
            return false;
        }
        HomeHeroSelection homeHeroSelection = (HomeHeroSelection) obj;
        if (!Intrinsics.areEqual(this.keys, homeHeroSelection.keys)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activeKey, homeHeroSelection.activeKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pendingKey, homeHeroSelection.pendingKey)) {
            return false;
        }
        if (this.generation != homeHeroSelection.generation) {
            return false;
        }
        if (this.mode != homeHeroSelection.mode) {
            return false;
        }
        if (this.pageVisible != homeHeroSelection.pageVisible) {
            return false;
        }
        if (this.status != homeHeroSelection.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pauseReasons, homeHeroSelection.pauseReasons)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.keys.hashCode() * 31;
        String str = this.activeKey;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.pendingKey;
        return this.pauseReasons.hashCode() + ((this.status.hashCode() + (((this.mode.hashCode() + (((hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31) + Long.hashCode(this.generation)) * 31) * 31) + Boolean.hashCode(this.pageVisible)) * 31) * 31);
    }

    @Override
    public final String toString() {
        return "HomeHeroSelection(keys=" + this.keys + ", activeKey=" + this.activeKey + ", pendingKey=" + this.pendingKey + ", generation=" + this.generation + ", mode=" + this.mode + ", pageVisible=" + this.pageVisible + ", status=" + this.status + ", pauseReasons=" + this.pauseReasons + ")";
    }
}
