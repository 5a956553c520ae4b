/*
 * Runs a coroutine body in one of two modes, chosen by the constructor that built it. In read mode
 * it walks every ranking, loads that ranking's snapshot for the language (falling back to the
 * ".backup" file), and returns the pages that pass validation. In write mode it wraps one page-one
 * page in a version-1 envelope, writes and syncs it to a ".pending" file, then hands it to
 * DiscoverCache.replaceSnapshot. Both modes hold DiscoverCache.LOCK around all file access, so a
 * read by this task does not overlap a swap made by this task.
 */
package com.garretec.tv.ui.browsing.discover;

import kotlin.Unit;

import androidx.media3.session.legacy.n_2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.functions.p_2;

import kotlinx.coroutines.CoroutineScope;
import wm.g0_2;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class DiscoverCacheTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements p_2 {
    // 0 reads every cached ranking from disk, 1 writes the page held in L$0.
    public final int kind;
    // The coroutine scope when reading, the page to store when writing.
    public Object L$0;
    /**
     * Language used to name the snapshot files and compared with the envelope's language on read.
     */
    public final String $language;
    public final DiscoverCache this$0;

    /**
     * Write-mode constructor; the page to store travels in L$0.
     */
    public DiscoverCacheTask(DiscoverRankingPage discoverRankingPage, String language, DiscoverCache discoverCache, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.L$0 = discoverRankingPage;
        this.$language = language;
        this.this$0 = discoverCache;
    }

    public DiscoverCacheTask(String language, DiscoverCache discoverCache, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.$language = language;
        this.this$0 = discoverCache;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // In read mode, the obj given to create becomes L$0. In write mode obj is ignored and the
        // page is carried over from this instance.
        switch (kind) {
            case 0: {
                DiscoverCacheTask discoverCacheTask = new DiscoverCacheTask(this.$language, this.this$0, continuation);
                discoverCacheTask.L$0 = obj;
                return discoverCacheTask;
            }
            default:
                return new DiscoverCacheTask((DiscoverRankingPage) this.L$0, this.$language, this.this$0, continuation);
        }
    }

    @Override
    public final Object C(Object coroutineScope, Object continuation) {
        // Builds a fresh instance through create and runs its body at once.
        return ((DiscoverCacheTask) create((f0_2) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(a1_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (kind) {
            case 0: {
                f0_2 $this$withContext = (f0_2) this.L$0;
                kotlin.ResultKt.throwOnFailure(obj);
                // Only used for the costMs figure in the closing log line.
                long startMs = System.currentTimeMillis();
                DiscoverCache discoverCache = this.this$0;
                String language = this.$language;
                ArrayList<DiscoverRankingPage> listDest = new ArrayList<>();
                // Pages are added in entry order, and rankings without a valid file are simply
                // absent. Five rankings with two valid files give a two-element list.
                for (DiscoverRanking ranking : DiscoverRanking.getEntries()) {
                    g0_2.d($this$withContext);
                    DiscoverRankingPage result = null;
                    synchronized (DiscoverCache.LOCK) {
                        File file = DiscoverCache.fileFor(discoverCache, ranking, language);
                        // The backup covers the moment inside replaceSnapshot after the target was
                        // moved aside, and a failed swap that left only the backup.
                        if (!file.isFile()) {
                            file = new File(discoverCache.dir, file.getName() + ".backup");
                        }
                        if (file.isFile()) {
                            try {
                                Envelope envelope = discoverCache.gson.fromJson(oj.i_2.Z(file, kotlin.text.b_2.a), Envelope.class);
                                DiscoverRankingPage value = envelope.getValue();
                                // A snapshot is accepted only when all of these hold: envelope
                                // version is 1, the language matches exactly, the cached time is
                                // positive, the page's ranking equals the ranking being read, it
                                // is page 1, and totalPages is at least 1. The exact language test
                                // matters because sanitized names can collide, e.g. "pt BR" and
                                // "pt_BR".
                                if (envelope.getVersion() == 1 && Intrinsics.areEqual(envelope.getLanguage(), language) && envelope.getCachedAtMs() > 0L && value != null && value.getRanking() == ranking && value.getPage() == 1 && value.getTotalPages() >= 1 && !n_2.O(value).isEmpty()) {
                                    Timber.d("[DiscoverCache] disk hit ranking=%s language=%s items=%d ageMs=%d", ranking.getId(), language, new Integer(value.getItems().size()), new Long(System.currentTimeMillis() - envelope.getCachedAtMs()));
                                    result = value;
                                } else {
                                    Timber.w("[DiscoverCache] read rejected ranking=%s language=%s reason=invalid_snapshot", ranking.getId(), language);
                                }
                            } catch (Exception e) {
                                Timber.w(e, "[DiscoverCache] read failed ranking=%s language=%s; background refresh will repair", ranking.getId(), language);
                            }
                        }
                    }
                    if (result != null) {
                        listDest.add(result);
                    }
                }
                Object[] array4 = new Object[]{this.$language, new Integer(listDest.size()), new Long(System.currentTimeMillis() - startMs)};
                Timber.i("[DiscoverCache] disk read language=%s hitRows=%d costMs=%d", array4);
                return listDest;
            }
            default: {
                kotlin.ResultKt.throwOnFailure(obj);
                DiscoverRankingPage page = (DiscoverRankingPage) this.L$0;
                // Only page 1 can be stored; any other page takes the "write skipped" path and
                // leaves the existing file untouched.
                if (page.getPage() == 1 && !n_2.O(page).isEmpty()) {
                    DiscoverCache cache = this.this$0;
                    String language = this.$language;
                    synchronized (DiscoverCache.LOCK) {
                        File file = DiscoverCache.fileFor(cache, page.getRanking(), language);
                        // Same directory as the target, e.g. "<id>_en.json.pending", so the later
                        // rename stays within one directory.
                        File pending = new File(cache.dir, file.getName() + ".pending");
                        try {
                            // The directory is created on the first write; failure to create it
                            // ends in the catch below.
                            if (!cache.dir.isDirectory() && !cache.dir.mkdirs()) {
                                throw new IllegalStateException("Cannot create discovery cache directory");
                            }
                            // Version 1 and the current time are exactly what read mode requires
                            // (version == 1, cachedAtMs > 0).
                            String gson = cache.gson.toJson(new Envelope(1, language, System.currentTimeMillis(), page));
                            byte[] bytes = gson.getBytes(kotlin.text.b_2.a);
                            FileOutputStream out = new FileOutputStream(pending);
                            try {
                                out.write(bytes);
                                // Forces the bytes to storage before the file is renamed into
                                // place.
                                out.getFD().sync();
                            } catch (Throwable th) {
                                io.g_2.o(out, th);
                                throw th;
                            }
                            out.close();
                            DiscoverCache.replaceSnapshot(cache, pending, file);
                            Object[] array = new Object[]{page.getRanking().getId(), language, new Integer(page.getItems().size()), new Integer(bytes.length)};
                            Timber.d("[DiscoverCache] disk stored ranking=%s language=%s items=%d bytes=%d", array);
                        } catch (Exception e) {
                            Timber.w(e, "[DiscoverCache] write failed ranking=%s language=%s keepOld=true", page.getRanking().getId(), language);
                        } finally {
                            // Runs in every outcome; after a successful install the pending file
                            // has already been renamed, so nothing is removed.
                            pending.delete();
                        }
                    }
                    return a1_2.a;
                }
                Object[] array2 = new Object[]{page.getRanking().getId(), this.$language, new Integer(page.getPage())};
                Timber.w("[DiscoverCache] write skipped ranking=%s language=%s page=%d reason=no_visible_cards keepOld=true", array2);
                return a1_2.a;
            }
        }
    }
}
