/*
 * Coroutine body that loads the cached first page of every ranking for one language from disk and
 * returns the valid pages in DiscoverRanking.getEntries order. For each ranking it takes the
 * shared cache lock and picks the live file, or the ".backup" file left by an interrupted swap. It
 * then parses the file with Gson and keeps the page only if it passes a set of consistency checks.
 * Rankings whose files are missing, unreadable or rejected are skipped, so the result can be
 * shorter than the entry list, or empty.
 */
package com.garretec.tv.ui.browsing.discover;

import java.io.File;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import kotlinx.coroutines.CoroutineScope;

import timber.log.Timber;

import util.LazyProvider;

public final class DiskCacheReader extends SuspendLambda implements Function2 {
    public final String $language;
    public final DiscoverDiskCache $cache;

    public DiskCacheReader(String str, DiscoverDiskCache cache, Continuation continuation) {
        super(2, continuation);
        this.$language = str;
        this.$cache = cache;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        DiskCacheReader reader = new DiskCacheReader(this.$language, this.$cache, continuation);
        return reader;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance and runs the body at once. The body never suspends, so
        // it returns the list directly.
        return ((DiskCacheReader) create((CoroutineScope) scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before any disk access.
        ResultKt.throwOnFailure(obj);
        long currentTimeMillis = System.currentTimeMillis();
        DiscoverDiskCache cache = this.$cache;
        String str = this.$language;
        ArrayList<DiscoverPage> arrayList = new ArrayList<>();
        for (DiscoverRanking ranking : DiscoverRanking.getEntries()) {
            Object lock = DiscoverDiskCache.lock;
            // The lock is held for one ranking at a time, not for the whole loop, so a writer can
            // update another ranking between iterations.
            synchronized (lock) {
                DiscoverPage discoverPage = null;
                File file = DiscoverDiskCache.cacheFile(cache, ranking, str);
                // Fall back to the snapshot kept aside while a replacement was being installed.
                File file2 = file.isFile() ? file : new File(cache.directory, file.getName() + ".backup");
                // When neither the live file nor the backup exists, discoverPage stays null and
                // the ranking is simply left out.
                if (file2.isFile()) {
                    try {
                        DiscoverCacheEntry entry = cache.gson.fromJson(FilesKt.readText(file2, Charsets.UTF_8), DiscoverCacheEntry.class);
                        DiscoverPage discoverPage2 = entry.getSnapshot();
                        // A snapshot is accepted only if it has format version 1 and its stored
                        // language equals the requested one, which catches files shared through
                        // name sanitizing. It also needs a positive save time, the same ranking,
                        // page 1, at least one total page and at least one visible card. Anything
                        // else is logged as invalid and skipped.
                        if (entry.getVersion() == 1 && Intrinsics.areEqual(entry.getLanguage(), str) && entry.getSavedAt() > 0 && discoverPage2 != null && discoverPage2.getRanking() == ranking && discoverPage2.getPage() == 1 && discoverPage2.getTotalPages() >= 1 && !LazyProvider.visibleCards(discoverPage2).isEmpty()) {
                            Timber.Forest logger = Timber.Forest;
                            // ageMs is the time from the entry's save time to now.
                            Object[] objArr = {ranking.getId(), str, new Integer(discoverPage2.getItems().size()), new Long(System.currentTimeMillis() - entry.getSavedAt())};
                            logger.d("[DiscoverCache] disk hit ranking=%s language=%s items=%d ageMs=%d", objArr);
                            discoverPage = discoverPage2;
                        } else {
                            Timber.Forest logger2 = Timber.Forest;
                            Object[] objArr2 = {ranking.getId(), str};
                            logger2.w("[DiscoverCache] read rejected ranking=%s language=%s reason=invalid_snapshot", objArr2);
                        }
                    } catch (Exception e) {
                        Timber.Forest logger3 = Timber.Forest;
                        Object[] objArr3 = {ranking.getId(), str};
                        logger3.e(e, "[DiscoverCache] read failed ranking=%s language=%s; background refresh will repair", objArr3);
                    }
                }
                if (discoverPage != null) {
                    arrayList.add(discoverPage);
                }
            }
        }
        Timber.Forest logger4 = Timber.Forest;
        // hitRows counts the accepted pages, and costMs is the wall time of the whole loop,
        // including lock waits.
        Object[] objArr4 = {this.$language, new Integer(arrayList.size()), new Long(System.currentTimeMillis() - currentTimeMillis)};
        logger4.i("[DiscoverCache] disk read language=%s hitRows=%d costMs=%d", objArr4);
        return arrayList;
    }
}
