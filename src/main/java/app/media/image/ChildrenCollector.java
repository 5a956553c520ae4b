/*
 * Deferred collector behind the PlaylistTracks lazies: kind 0 drains the owner's trackItems and
 * any other kind drains its extraItems. Each element is cast to Function0 and called, and its List
 * result is passed with one shared accumulator to r_2.G. The owner's field is then replaced with
 * w_2.i, so the source suppliers are read once and not kept.
 */
package app.media.image;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

public final class ChildrenCollector implements Function0 {
    public final int kind;
    public final PlaylistTracks owner;

    public ChildrenCollector(PlaylistTracks playlistTracks, int kind) {
        this.kind = kind;
        this.owner = playlistTracks;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PlaylistTracks tracks = this.owner;
                List list = tracks.trackItems;
                ArrayList arrayList = new ArrayList();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    kotlin.collections.r_2.G(arrayList, (List) ((Function0) list.get(i)).invoke());
                }
                // Because the field is replaced after the loop, a second invoke would read w_2.i
                // instead of the original suppliers.
                tracks.trackItems = kotlin.collections.w_2.i;
                return arrayList;
            default:
                PlaylistTracks tracks2 = this.owner;
                List list2 = tracks2.extraItems;
                ArrayList arrayList2 = new ArrayList();
                int size2 = list2.size();
                for (int i = 0; i < size2; i++) {
                    kotlin.collections.r_2.G(arrayList2, (List) ((Function0) list2.get(i)).invoke());
                }
                tracks2.extraItems = kotlin.collections.w_2.i;
                return arrayList2;
        }
    }
}
