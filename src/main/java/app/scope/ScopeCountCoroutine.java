/*
 * Tallies one batch of ScrapeRecoveryRow records into counters and id sets owned by the caller, so
 * running it over successive batches accumulates totals. invoke builds a copy that holds the batch
 * via create and runs it at once; invokeSuspend never suspends. Each row is classified by media
 * type and MediaFilter. Only eligible rows can add to the title tally or, when includeFallback is
 * set, to the fallback tally, and one row can add to both.
 */
package app.scope;

import app.media.db.ScrapeRecoveryRow;
import app.scrape.MediaClassification;
import app.scrape.MediaFilter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class ScopeCountCoroutine extends SuspendLambda  implements Function2 {

    public final MediaSourceScanner owner;

    public Object values;

    public final Ref.IntRef titleCount;

    public final Set knownIds;

    public final LinkedHashSet titleIds;

    public final boolean includeFallback;

    public final Ref.IntRef fallbackCount;

    public final ArrayList fallbackIds;

    /**
     * Arguments are stored in order: the boolean becomes includeFallback, the IntRef after it
     * becomes fallbackCount and the list becomes fallbackIds.
     */
    public ScopeCountCoroutine(MediaSourceScanner owner, Ref.IntRef totalCount, Set knownIds, LinkedHashSet newTotalIds, boolean newFallbackCount, Ref.IntRef newFallbackIds, ArrayList thirdArg, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        titleCount = totalCount;
        this.knownIds = knownIds;
        titleIds = newTotalIds;
        includeFallback = newFallbackCount;
        fallbackCount = newFallbackIds;
        fallbackIds = thirdArg;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ScopeCountCoroutine coroutine = (ScopeCountCoroutine) create((List) p1, (Continuation) p2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The batch is processed synchronously, and Unit is returned whatever invokeSuspend
        // yields.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ScopeCountCoroutine coroutine = new ScopeCountCoroutine(owner, titleCount, knownIds, titleIds, includeFallback, fallbackCount, fallbackIds, continuation);
        // The batch list rides on the new instance; the counters and sets stay shared with the
        // caller.
        coroutine.values = value;
        return coroutine;
    }

    // Counts eligible video rows that carry a usable value and, when enabled,
    // rows whose scrape result is missing or failed.
    @Override
    public final Object invokeSuspend(Object result) {
        Iterable rows = (List) values;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        for (ScrapeRecoveryRow row : (Iterable<ScrapeRecoveryRow>) rows) {
            String localPath = row.localPath;
            String status = row.status;
            String remoteUrl = row.remoteUrl;
            String mediaType = row.mediaType;
            long fileSize = row.fileSize;
            List prefixes = MediaFilter.REMOTE_PREFIXES;
            Intrinsics.checkNotNullParameter(localPath, "localPath");
            // Only mediaType "video", "movie" or "tv" in exact case can be eligible. Such a row
            // passes when isCandidateFile accepts its size and the path from resolveDisplayPath;
            // otherwise it is SKIPPED_VIDEO, and every other type is NOT_VIDEO.
            MediaClassification classification = ((Intrinsics.areEqual(mediaType, "video") || Intrinsics.areEqual(mediaType, "movie") || Intrinsics.areEqual(mediaType, "tv")) ? (MediaFilter.isCandidateFile(fileSize, MediaFilter.resolveDisplayPath(localPath, remoteUrl), mediaType) ? MediaClassification.ELIGIBLE : MediaClassification.SKIPPED_VIDEO) : MediaClassification.NOT_VIDEO);
            if (classification == MediaClassification.ELIGIBLE) {
                List candidates = kotlin.collections.d0_2.n(new String[]{row.firstHint, row.secondHint});
                if (!candidates.isEmpty()) {
                    boolean hasChannel = false;
                    for (Object raw : candidates) {
                        String validated = kotlin.reflect.c0_2.S((String) raw);
                        // A hint counts when c0_2.S returns a non-null value other than "missing";
                        // the first such hint ends the loop.
                        if (validated != null && !validated.equals("missing")) {
                            hasChannel = true;
                            break;
                        }
                    }
                    if (hasChannel) {
                        // titleCount grows for every qualifying row, but titleIds only gains paths
                        // absent from knownIds, and as a set it holds each path once.
                        titleCount.element++;
                        if (!knownIds.contains(localPath)) {
                            titleIds.add(localPath);
                        }
                    }
                }
                if (!includeFallback) {
                    continue;
                }
                // Rows still in REASONING never count as fallback.
                if (Intrinsics.areEqual(status, "REASONING")) {
                    continue;
                }
                // A row with status FAILED or REASONING_FAILED, or with no matchedId, always
                // counts. Otherwise it counts when posterPath is null or t_2.V0 returns true for
                // it. For example, a DONE row with a matchedId and a null poster counts, while the
                // same row whose poster fails V0 is skipped.
                if (!Intrinsics.areEqual(status, "FAILED") && !Intrinsics.areEqual(status, "REASONING_FAILED") && row.matchedId != null) {
                    String posterPath = row.posterPath;
                    if (posterPath != null) {
                        if (!kotlin.text.t_2.V0(posterPath)) {
                            continue;
                        }
                    }
                }
                fallbackCount.element++;
                if (!knownIds.contains(localPath)) {
                    // fallbackIds is a list, so a path seen in several batches is added each time.
                    fallbackIds.add(localPath);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
