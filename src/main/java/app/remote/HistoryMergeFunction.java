/*
 * Joins media rows with their playback history and favorites into MediaItemWithUserData, one
 * output entry per media row in input order. invoke copies the three lists onto a fresh instance
 * and runs invokeSuspend at once; invokeSuspend builds one lookup map for history and one for
 * favorites, then resolves each media row against them. A row with no match gets a null history or
 * favorite.
 */
package app.remote;

import app.media2.MediaItemWithUserData;
import app.util.SharedUtils;
import com.garretec.tv.data.database.entity.Favorite;
import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.data.database.entity.PlaybackHistory;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class HistoryMergeFunction extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public List favoriteList;
    public List historyList;
    public List mediaList;

    public HistoryMergeFunction(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Iterable medias = mediaList;
        Iterable histories = historyList;
        Iterable favorites = favoriteList;
        x6.c_2.j0($result);
        // Playback history keyed by (media path, source id)
        int capacity = kotlin.collections.f0_2.C(kotlin.collections.t_2.A(histories, 10));
        // Sizing floors at 16; when two histories share a (path, source id) pair, the later one
        // replaces the earlier.
        LinkedHashMap map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object next : histories) {
            PlaybackHistory h = (PlaybackHistory) next;
            String path = h.getMediaPath();
            map.put(new Pair(path, h.getSourceId()), next);
        }
        ArrayList arrayList = new ArrayList();
        for (Object favoriteObj : favorites) {
            Favorite favorite = (Favorite) favoriteObj;
            // Favorites marked PENDING_REMOVE are dropped, so no media row can match them.
            if (!Intrinsics.areEqual(favorite.getSyncStatus(), "PENDING_REMOVE")) {
                arrayList.add(favoriteObj);
            }
        }
        // Favorites keyed by "tmdbId_mediaType"
        int capacity2 = kotlin.collections.f0_2.C(kotlin.collections.t_2.A(arrayList, 10));
        LinkedHashMap map2 = new LinkedHashMap(capacity2 < 16 ? 16 : capacity2);
        for (Object favoriteEntry : arrayList) {
            Favorite f = (Favorite) favoriteEntry;
            map2.put(f.getTmdbId() + "_" + f.getMediaType(), favoriteEntry);
        }
        ArrayList arrayList2 = new ArrayList(kotlin.collections.t_2.A(medias, 10));
        for (Object mediaObj : medias) {
            MediaEntity item = (MediaEntity) mediaObj;
            Pair key = new Pair(item.getLocalPath(), item.getSourceId());
            PlaybackHistory history = (PlaybackHistory) map.get(key);
            // A history saved with an empty source id still matches by path: ("/a.mkv", "") serves
            // media at "/a.mkv" from any source that has no exact entry of its own.
            if (history == null) {
                String localPath = item.getLocalPath();
                history = (PlaybackHistory) map.get(new Pair(localPath, ""));
            }
            Number tmdb = item.getTmdbId();
            // A row without a TMDB id gets no favorite; otherwise the key mirrors the favorite
            // key, so id 42 with a kind of "tv" from mediaKindOf looks up "42_tv".
            Favorite favorite = tmdb != null ? (Favorite) map2.get(tmdb.intValue() + "_" + SharedUtils.mediaKindOf(item)) : null;
            arrayList2.add(new MediaItemWithUserData(item, history, favorite));
        }
        return arrayList2;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // A new instance per call, so separate invocations never share list fields.
        HistoryMergeFunction managedBuffer = new HistoryMergeFunction(4, (Continuation) p4);
        managedBuffer.mediaList = (List) p1;
        managedBuffer.historyList = (List) p2;
        managedBuffer.favoriteList = (List) p3;
        return managedBuffer.invokeSuspend(Unit.INSTANCE);
    }
}
