package app.player2;

import android.content.SharedPreferences;
import android.widget.LinearLayout;

import app.episodes.EpisodeAdapter;
import app.episodes.RatingsRenderer;
import app.hero.trailer.MiteNexLetterbox;
import app.media5.ArtworkKind;
import app.media5.ImageCache;
import app.session.SessionServiceImpl;

import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Carries 21 separate coroutine bodies in one class, chosen by classId: 0 to 19, and any other
 * value runs the letterbox-store body. first, second and third hold each body's captured values.
 * Their types differ per classId and are fixed by the casts in create and invokeSuspend, so a
 * value must go in the slot and type its body expects. Kinds 0-2, 4-7, 12-15, 17 and 18, which nothing
 * builds, stand in BackgroundTaskLambdaLeftovers; kind 3 (library code) in BackgroundTaskLambdaLibraryCopies.
 * Kinds 10 and 11 (built only by FilesViewModel's decompiled Java helpers) stand there too.
 */
public final class BackgroundTaskLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Selects which body create and invokeSuspend run. It is fixed at construction, so a copy made
     * by create keeps the same kind, except that unknown kinds become 20.
     */
    public final int classId;
    public final Object second;
    public final Object third;
    /**
     * Not final because body 9's create assigns it after construction; the constructor without a
     * first parameter leaves it null.
     */
    public Object first;

    /**
     * Used for body 9, whose create fills first from the call argument afterwards; the arity 2
     * passed to super matches the two-argument invoke.
     */
    public BackgroundTaskLambda(Object second, Object third, kotlin.coroutines.Continuation continuation, int classId) {
        super(2, continuation);
        this.classId = classId;
        this.second = second;
        this.third = third;
    }

    /**
     * Each call builds a fresh copy through create and runs it at once with Unit as the result;
     * only body 8 returns what invokeSuspend gives back (a path or null), while bodies 9, 16, 19
     * and the default discard it and return Unit.
     */
    @Override
    public final Object invoke(Object arg, Object continuation) {
        switch (classId) {
            case 8:
                return ((BackgroundTaskLambda) create((kotlinx.coroutines.CoroutineScope) arg, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 9:
                {
                    // Body 9 ignores its argument (the queue's new value).
                    BackgroundTaskLambda lambda = (BackgroundTaskLambda) create(null, (kotlin.coroutines.Continuation) continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            // Bodies 16, 19 and the default cast the argument to CoroutineScope, which their
            // create then ignores.
            case 16:
                {
                    BackgroundTaskLambda lambda = (BackgroundTaskLambda) create((kotlinx.coroutines.CoroutineScope) arg, (kotlin.coroutines.Continuation) continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 19:
                {
                    BackgroundTaskLambda lambda = (BackgroundTaskLambda) create((kotlinx.coroutines.CoroutineScope) arg, (kotlin.coroutines.Continuation) continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    BackgroundTaskLambda lambda = (BackgroundTaskLambda) create((kotlinx.coroutines.CoroutineScope) arg, (kotlin.coroutines.Continuation) continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    /**
     * Copies the captured slots into a new instance bound to the given continuation; the casts
     * here fix which type each slot must hold, and a wrong type fails with ClassCastException when
     * create runs.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        switch (classId) {
            case 8:
                return new BackgroundTaskLambda((ImageCache) first, (String) second, (ArtworkKind) third, continuation, 8);
            case 9:
                {
                    // Body 9 keeps its service and session in second and third and takes first
                    // from the incoming value, which invoke passes as null.
                    BackgroundTaskLambda lambda = new BackgroundTaskLambda((SessionServiceImpl) second, (androidx.media3.session.MediaSession) third, continuation, 9);
                    lambda.first = value;
                    return lambda;
                }
            case 16:
                return new BackgroundTaskLambda((LocalDetailsActivity) first, (LinearLayout) second, (kotlin.jvm.internal.Ref.ObjectRef) third, continuation, 16);
            case 19:
                return new BackgroundTaskLambda((RatingsRenderer) first, (String) second, (kotlinx.coroutines.Job) third, continuation, 19);
            default:
                // Any classId outside 8, 9, 16 and 19 yields a copy with classId 20, which
                // invokeSuspend routes back to its default branch.
                return new BackgroundTaskLambda((androidx.compose.foundation.text.selection.MultiRoleHelper) first, (String) second, (MiteNexLetterbox) third, continuation, 20);
        }
    }

    /**
     * Runs the chosen body to completion without suspending; the result must be a success value,
     * since throwOnFailure rethrows a failed Result before any work is done.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int lambdaId = this.classId;
            int gone = 8;
            boolean success = true;
            int zero = 0;
            EpisodeAdapter episodeAdapter = null;
            String name = null;
            List videoResults = null;
            Object output = null;
            switch (lambdaId) {
                case 8:
                    {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        kotlin.ResultKt.throwOnFailure(result);
                        ImageCache cache = (ImageCache) first;
                        // The cache file name is built from the key in second and the artwork kind
                        // in third, then resolved under the directory held by the cache's lazy
                        // store, which is created on first access.
                        String fileName = ImageCache.buildCacheFileName((String) second, (ArtworkKind) third);
                        File file = new File((File) cache.lazyStore.getValue(), fileName);
                        // Returns the absolute path only for a file that exists, is non-empty and
                        // is not expired per isCacheExpired; otherwise it returns output, which is
                        // still null, so a zero-byte file counts as a miss.
                        return file.exists() && file.length() > 0L && !ImageCache.isCacheExpired(cache, file) ? file.getAbsolutePath() : output;
                    }
                case 9:
                    {
                        SessionServiceImpl service = (SessionServiceImpl) second;
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        kotlin.ResultKt.throwOnFailure(result);
                        // The id is read once and cleared after cancelling, so a second run finds
                        // null and cancels nothing; cancel passes a null tag, which matches only a
                        // notification posted without a tag.
                        Integer notificationId = service.cachedId;
                        if (notificationId != null) {
                            androidx.core.app.NotificationManagerCompat manager = service.notificationManager;
                            int id = notificationId;
                            manager.cancel(null, id);
                            service.cachedId = null;
                        }
                        return Unit.INSTANCE;
                    }
                case 16:
                    {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        kotlin.ResultKt.throwOnFailure(result);
                        LocalDetailsActivity activity = (LocalDetailsActivity) first;
                        int marker = LocalDetailsActivity.companionMarker;
                        // The ObjectRef is dereferenced here rather than when the lambda was
                        // built, so it shows whatever MediaEntity the shared reference holds at
                        // run time, possibly null.
                        activity.getEpisodeListState().displayRatings(activity, (LinearLayout) second, (MediaEntity) ((kotlin.jvm.internal.Ref.ObjectRef) third).element);
                        return Unit.INSTANCE;
                    }
                case 19:
                    {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        kotlin.ResultKt.throwOnFailure(result);
                        RatingsRenderer renderer = (RatingsRenderer) first;
                        LinkedHashMap jobs = renderer.inFlightRatingsFetch;
                        String key = (String) second;
                        // Compares by reference: the key is removed only if the map still points
                        // to this very Job, so a newer fetch registered under the same key stays
                        // in place.
                        if (jobs.get(key) == (kotlinx.coroutines.Job) third) {
                            renderer.inFlightRatingsFetch.remove(key);
                        }
                        return Unit.INSTANCE;
                    }
                default:
                    {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        kotlin.ResultKt.throwOnFailure(result);
                        androidx.compose.foundation.text.selection.MultiRoleHelper store = (androidx.compose.foundation.text.selection.MultiRoleHelper) first;
                        String key = (String) second;
                        MiteNexLetterbox letterbox = (MiteNexLetterbox) third;
                        // Locking the store object serializes load, update, trim and save, so two
                        // concurrent writes cannot interleave on the same map or persist a
                        // half-trimmed list.
                        synchronized (store) {
                            // Loads the saved entries first so the put below merges into them
                            // rather than replacing them.
                            androidx.compose.foundation.text.selection.MultiRoleHelper.loadEntries(store);
                            ((LinkedHashMap) store.B).put(key, letterbox);
                            // Evict the oldest entries beyond 200
                            while (((LinkedHashMap) store.B).size() > 200) {
                                LinkedHashMap map = (LinkedHashMap) store.B;
                                Set keys = map.keySet();
                                Intrinsics.checkNotNullExpressionValue(keys, "<get-keys>(...)");
                                // LinkedHashMap keeps insertion order, and put on an existing key
                                // keeps its place, so the first key is the oldest inserted; with
                                // 201 entries after the put, one pass removes it and leaves 200.
                                map.remove(kotlin.collections.CollectionsKt.first((Iterable) keys));
                            }
                            // Serializes the whole map, in map order, as a JSON array of objects
                            // holding key, top and bottom, and stores it as one string under
                            // entries; apply updates memory at once and writes to disk in the
                            // background.
                            JSONArray array = new JSONArray();
                            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) store.B).entrySet()) {
                                String entryKey = (String) entry.getKey();
                                MiteNexLetterbox value = (MiteNexLetterbox) entry.getValue();
                                JSONObject object = new JSONObject().put("key", entryKey);
                                float top = value.top;
                                JSONObject withTop = object.put("top", new Float(top));
                                float bottom = value.bottom;
                                array.put(withTop.put("bottom", new Float(bottom)));
                            }
                            ((SharedPreferences) store.A).edit().putString("entries", array.toString()).apply();
                        }
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows any failure unchanged, checked or not, so the caller's coroutine sees the
            // original exception rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Constructor used by create for every body except 9, filling all three slots at once.
     */
    public BackgroundTaskLambda(Object first, Object second, Object third, kotlin.coroutines.Continuation continuation, int classId) {
        super(2, continuation);
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The cast to T is erased at runtime, so the original throwable escapes unwrapped even though
     * the method is declared to return RuntimeException; it never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
