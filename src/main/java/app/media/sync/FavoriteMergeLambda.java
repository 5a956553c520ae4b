/*
 * Joins media entities with their playback histories and favorites into MediaItemWithUserData
 * rows, one per entity, in input order. w stores the three lists on a fresh instance and runs
 * invokeSuspend at once. invokeSuspend indexes histories by an aj.c0_2 built from media path and
 * source id, and favorites by a "tmdbId_mediaType" string, then looks up each entity in both
 * indexes. Either lookup can miss, which leaves the history or the favorite null in that row.
 */
package app.media.sync;

import com.garretec.tv.data.database.entity.Favorite;
import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.data.database.entity.PlaybackHistory;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import media.MediaItemWithUserData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class FavoriteMergeLambda extends ij.j_2 implements uj.r_2 {

    /**
     * All three lists are set by w before invokeSuspend runs, and invokeSuspend reads them without
     * null checks.
     */
    public List favorites;
    public List histories;
    public List entities;

    @Override
    public final Object invokeSuspend(Object obj) {
        List entityList = this.entities;
        List list = this.histories;
        List list2 = this.favorites;
        dc.e_2.W(obj);
        Iterable<PlaybackHistory> recent = list;
        // Sized from the history count, or from 10 when that count is unknown, and raised to at
        // least 16; for example, 5 histories give mapCapacity 7, which becomes 16.
        int mapCapacity = MapsKt.mapCapacity(
                CollectionsKt.collectionSizeOrDefault(
                        recent, 10));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(
                mapCapacity);
        // A later history whose key equals an earlier one replaces it in the map, so the last one
        // in list order wins.
        for (Object obj3 : recent) {
            PlaybackHistory
                    history = (PlaybackHistory) obj3;
            linkedHashMap2.put(
                    new aj.c0_2(
                            history.getMediaPath(),
                            history
                                    .getSourceId()),
                    obj3);
        }
        Iterable<Favorite>
                allFavs = list2;
        ArrayList<Favorite> allFavsFiltered = new ArrayList<>();
        // Favorites marked "PENDING_REMOVE" are dropped first, so an entity whose only favorite is
        // pending removal gets null; a null sync status is kept.
        for (Favorite favorite : allFavs) {
            if (!Intrinsics.areEqual(
                    favorite.getSyncStatus(), "PENDING_REMOVE")) {
                allFavsFiltered.add(favorite);
            }
        }
        int mapCapacity2 = MapsKt.mapCapacity(
                CollectionsKt.collectionSizeOrDefault(
                        allFavsFiltered, 10));
        if (mapCapacity2 < 16) {
            mapCapacity2 = 16;
        }
        LinkedHashMap
                currentFavsMap = new LinkedHashMap(mapCapacity2);
        for (Favorite favorite : allFavsFiltered) {
            // For example, tmdbId 603 with a media type whose string form is "MOVIE" gives
            // "603_MOVIE"; duplicate keys keep the last favorite.
            currentFavsMap.put(
                    favorite.getTmdbId() +
                            "_" +
                            favorite.getMediaType(),
                    favorite);
        }
        Iterable allEntities =
                entityList;
        // Presized to the entity count; the loop adds exactly one row per entity.
        ArrayList<MediaItemWithUserData> collection =
                new ArrayList<>(
                        CollectionsKt.collectionSizeOrDefault(
                                allEntities, 10));
        for (MediaEntity entity : (Iterable<MediaEntity>) allEntities) {
            // Tries the entity's own source id first, then falls back to a history stored with an
            // empty source id.
            PlaybackHistory history = (PlaybackHistory) linkedHashMap2.get(
                    new aj.c0_2(
                            entity.getLocalPath(),
                            entity.getSourceId()));
            if (history == null) {
                history = (PlaybackHistory) linkedHashMap2.get(
                        new aj.c0_2(
                                entity.getLocalPath(), ""));
            }
            Favorite favorite = null;
            Integer tmdbId = entity.getTmdbId();
            // An entity without a tmdbId never gets a favorite; otherwise the key must be built
            // the same way as on the favorites side, or the lookup misses.
            if (tmdbId != null) {
                favorite = (Favorite) currentFavsMap.get(
                        tmdbId + "_" +
                                media.MediaTypeWrapper.mediaTypeOf(entity));
            }
            collection.add(
                    new MediaItemWithUserData(
                            entity,
                            history,
                            favorite));
        }
        return collection;
    }

    /**
     * Creates a new instance with arity 4 for each call, so separate calls never share the list
     * fields; obj4 becomes the completion, and the merged list is returned directly.
     */
    @Override
    public final Object w(Object obj, Object obj2, Object obj3, Object obj4) {
        List histories = (List) obj2;
        List favorites = (List) obj3;
        FavoriteMergeLambda
                lambda = new FavoriteMergeLambda(4, (gj.d_2) obj4);
        lambda.entities = (List)
                obj;
        lambda.histories = histories;
        lambda.favorites = favorites;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    public FavoriteMergeLambda(int arity, gj.d_2 completion) {
        super(arity, completion);
    }
}
