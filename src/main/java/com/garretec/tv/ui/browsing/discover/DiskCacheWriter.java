/*
 * Coroutine body that saves one ranking's first page for a language as a version-1 JSON entry
 * stamped with the current time. Those are the same fields DiskCacheReader checks. Pages other
 * than 1, or pages without visible cards, are not written, so an earlier good snapshot stays.
 * Otherwise, under the shared cache lock, it writes and syncs a ".pending" file, then lets
 * DiscoverDiskCache.replaceSnapshot move it over the live file. Any exception is logged and the
 * previous snapshot is kept.
 */
package com.garretec.tv.ui.browsing.discover;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

import kotlinx.coroutines.CoroutineScope;

import timber.log.Timber;

import util.LazyProvider;

public final class DiskCacheWriter extends SuspendLambda implements Function2 {
    public final DiscoverPage $snapshot;
    public final String $language;
    public final DiscoverDiskCache $cache;

    public DiskCacheWriter(DiscoverPage discoverPage, String str, DiscoverDiskCache cache, Continuation continuation) {
        super(2, continuation);
        this.$snapshot = discoverPage;
        this.$language = str;
        this.$cache = cache;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        DiskCacheWriter writer = new DiskCacheWriter(this.$snapshot, this.$language, this.$cache, continuation);
        return writer;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DiskCacheWriter) create((CoroutineScope) scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Skipping here keeps an empty or later page from overwriting a usable first page that the
        // reader would accept.
        if (this.$snapshot.getPage() != 1 || LazyProvider.visibleCards(this.$snapshot).isEmpty()) {
            Timber.Forest logger = Timber.Forest;
            Object[] objArr = {this.$snapshot.getRanking().getId(), this.$language, new Integer(this.$snapshot.getPage())};
            logger.w("[DiscoverCache] write skipped ranking=%s language=%s page=%d reason=no_visible_cards keepOld=true", objArr);
        } else {
            Object lock = DiscoverDiskCache.lock;
            DiscoverDiskCache cache = this.$cache;
            DiscoverPage snapshot = this.$snapshot;
            String str = this.$language;
            // Holding the shared lock keeps a reader from opening the live file while it is being
            // replaced.
            synchronized (lock) {
                File cacheFile = DiscoverDiskCache.cacheFile(cache, snapshot.getRanking(), str);
                // Written and synced here first, then moved over the live snapshot.
                File file = new File(cache.directory, cacheFile.getName() + ".pending");
                try {
                    // mkdirs runs only when the directory is missing, and failure throws into the
                    // catch below, so nothing is written.
                    if (!cache.directory.isDirectory() && !cache.directory.mkdirs()) {
                        throw new IllegalStateException("Cannot create discovery cache directory");
                    }
                    // Version 1 and a positive currentTimeMillis are required by the reader. The
                    // language written here is compared on read.
                    String json = cache.gson.toJson(new DiscoverCacheEntry(1, str, System.currentTimeMillis(), snapshot));
                    byte[] bytes = json.getBytes(Charsets.UTF_8);
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        fileOutputStream.write(bytes);
                        // Syncing before the rename means the renamed file already has its bytes
                        // on disk, not just in the OS buffers.
                        fileOutputStream.getFD().sync();
                    } catch (Throwable th) {
                        // closeFinally closes the stream and attaches any close failure to th,
                        // which is then rethrown into the outer catch.
                        CloseableKt.closeFinally(fileOutputStream, th);
                        throw th;
                    }
                    fileOutputStream.close();
                    // replaceSnapshot signals failure with IllegalStateException, which lands in
                    // the catch below, so the failure is logged and the old file is kept.
                    DiscoverDiskCache.replaceSnapshot(cache, file, cacheFile);
                    Timber.Forest logger2 = Timber.Forest;
                    Object[] objArr2 = {snapshot.getRanking().getId(), str, new Integer(snapshot.getItems().size()), new Integer(bytes.length)};
                    logger2.d("[DiscoverCache] disk stored ranking=%s language=%s items=%d bytes=%d", objArr2);
                } catch (Exception e) {
                    Timber.Forest logger3 = Timber.Forest;
                    Object[] objArr3 = {snapshot.getRanking().getId(), str};
                    logger3.e(e, "[DiscoverCache] write failed ranking=%s language=%s keepOld=true", objArr3);
                } finally {
                    // After a successful swap the pending file no longer exists, so this has no
                    // effect. After a failure it removes the partial or orphaned temporary file.
                    file.delete();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
