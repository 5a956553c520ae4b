/*
 * Caches season details process-wide in a static map keyed "showId:seasonNumber:language". Each
 * entry is stamped when stored and treated as stale after 30 minutes (1800000 ms). Reads go
 * through getCachedDetail, which also drops a stale entry it finds; getCachedEpisode picks one
 * episode out of a cached season. putCachedDetail stores a season and first frees room once 50
 * entries exist. The lock serializes getCachedDetail and putCachedDetail. The two eviction methods
 * take no lock themselves and are reached under it from putCachedDetail.
 */
package app.scrape;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;
import tmdb.TmdbEpisodeBrief;
import tmdb.TmdbSeasonDetail;
import kotlin.jvm.internal.Intrinsics;
public abstract class SeasonCache {
    public static final ConcurrentHashMap<String, SeasonCacheEntry> cache = new ConcurrentHashMap<>();
    /**
     * Held around each read-check-remove and each evict-then-put, so those steps don't interleave
     * between threads.
     */
    public static final ReentrantLock lock = new ReentrantLock();

    // Drops every entry older than 30 minutes.
    public static void evictExpired() {
        long now = System.currentTimeMillis();
        ConcurrentHashMap<String, SeasonCacheEntry> concurrentHashMap = cache;
        Set<Map.Entry<String, SeasonCacheEntry>> entries = concurrentHashMap.entrySet();
        Intrinsics.checkNotNullExpressionValue(entries, "<get-entries>(...)");
        Iterable iterable = (Iterable) entries;
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Only entries strictly older than 30 minutes go. One aged exactly 1800000 ms stays,
            // matching the <= test in getCachedDetail.
            if (now - ((SeasonCacheEntry) ((Map.Entry) next).getValue()).fetchedAt > 1800000) {
                arrayList.add(next);
            }
        }
        // Keys are gathered in a first pass and removed in a second.
        ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            arrayList2.add((String) ((Map.Entry) it2.next()).getKey());
        }
        Iterator it3 = arrayList2.iterator();
        while (it3.hasNext()) {
            concurrentHashMap.remove((String) it3.next());
        }
    }

    // Drops the entry with the earliest fetch time.
    public static void evictOldest() {
        Object next;
        ConcurrentHashMap<String, SeasonCacheEntry> concurrentHashMap = cache;
        Set<Map.Entry<String, SeasonCacheEntry>> entries = concurrentHashMap.entrySet();
        Intrinsics.checkNotNullExpressionValue(entries, "<get-entries>(...)");
        Iterator it = ((Iterable) entries).iterator();
        if (it.hasNext()) {
            next = it.next();
            if (it.hasNext()) {
                long fetchedAt = ((SeasonCacheEntry) ((Map.Entry) next).getValue()).fetchedAt;
                do {
                    Object next2 = it.next();
                    long fetchedAt2 = ((SeasonCacheEntry) ((Map.Entry) next2).getValue()).fetchedAt;
                    // The strict > keeps the first entry met among equal timestamps. With an empty
                    // map nothing is removed.
                    if (fetchedAt > fetchedAt2) {
                        next = next2;
                        fetchedAt = fetchedAt2;
                    }
                } while (it.hasNext());
            }
        } else {
            next = null;
        }
        Map.Entry entry = (Map.Entry) next;
        if (entry != null) {
            concurrentHashMap.remove(entry.getKey());
        }
    }

    public static TmdbSeasonDetail getCachedDetail(int showId, String language, int seasonNumber) {
        Intrinsics.checkNotNullParameter(language, "language");
        // Same key layout as putCachedDetail, although the parameters arrive in a different order.
        // For example, show 42, season 3 and "en" give "42:3:en".
        String key = showId + ":" + seasonNumber + ":" + language;
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            ConcurrentHashMap<String, SeasonCacheEntry> concurrentHashMap = cache;
            SeasonCacheEntry seasonCacheEntry = concurrentHashMap.get(key);
            TmdbSeasonDetail seasonDetail = null;
            if (seasonCacheEntry != null) {
                // An entry is still valid at exactly 30 minutes old. Older ones are removed here,
                // so later reads miss instead of seeing stale data.
                if (System.currentTimeMillis() - seasonCacheEntry.fetchedAt <= 1800000) {
                    seasonDetail = seasonCacheEntry.seasonDetail;
                } else {
                    concurrentHashMap.remove(key);
                }
            }
            return seasonDetail;
        } finally {
            reentrantLock.unlock();
        }
    }

    public static TmdbEpisodeBrief getCachedEpisode(int showId, int seasonNumber, int episodeNumber, String language) {
        Object next;
        Intrinsics.checkNotNullParameter(language, "language");
        TmdbSeasonDetail cachedDetail = getCachedDetail(showId, language, seasonNumber);
        if (cachedDetail == null) {
            return null;
        }
        // Returns the first episode whose number matches. It returns null when the season is not
        // cached, has expired or lacks that episode.
        Iterator it = cachedDetail.getEpisodes().iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (((TmdbEpisodeBrief) next).getEpisodeNumber() == episodeNumber) {
                break;
            }
        }
        return (TmdbEpisodeBrief) next;
    }

    public static void putCachedDetail(int showId, int seasonNumber, TmdbSeasonDetail detail, String language) {
        Intrinsics.checkNotNullParameter(detail, "detail");
        Intrinsics.checkNotNullParameter(language, "language");
        String key = showId + ":" + seasonNumber + ":" + language;
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            ConcurrentHashMap<String, SeasonCacheEntry> concurrentHashMap = cache;
            // Keeps the cache below 50 entries: expired ones go first, then the oldest.
            if (concurrentHashMap.size() >= 50) {
                evictExpired();
                // Reaching this point means at least 50 unexpired entries remain, so the single
                // oldest one goes. A put for a key already present still evicts when the map is
                // full.
                if (concurrentHashMap.size() >= 50) {
                    evictOldest();
                }
            }
            concurrentHashMap.put(key, new SeasonCacheEntry(detail));
        } finally {
            reentrantLock.unlock();
        }
    }
}
