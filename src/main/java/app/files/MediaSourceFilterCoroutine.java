/*
 * Holds two small suspend lambdas in one class, picked by variant, each taking four values plus a
 * continuation. Variant 0 wraps a list, two strings and a boolean into a new EpisodeAdapter. The
 * other variant decides whether a media source passes a filter, using a map, a set and a boolean.
 * invoke copies its arguments into a fresh instance's fields and runs invokeSuspend at once.
 * Neither body suspends, so the result comes back directly.
 */
package app.files;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function5;
import kotlin.Unit;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MediaSourceFilterCoroutine extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    /**
     * These four fields carry invoke's arguments into invokeSuspend, and their meaning depends on
     * variant. flag is the boolean in both variants, while third is a String in variant 0 and a
     * Set otherwise.
     */
    public boolean flag;
    public Object first;
    public Object second;
    public Object third;
    // selects which of the merged lambdas this instance runs
    public final int variant;

    /**
     * Both branches of invoke pass arity 5, which is four values plus the continuation.
     */
    public MediaSourceFilterCoroutine(int arity, Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        switch (variant) {
            case 0: {
                // The casts expect a List, String, Boolean and String in that order. A null
                // Boolean would throw when unboxed.
                List list = (List) p1;
                String text = (String) p2;
                boolean booleanValue = (Boolean) p3;
                String extraText = (String) p4;
                Continuation continuation = (Continuation) p5;
                // A new instance is made for each call, so separate invocations never share these
                // fields.
                MediaSourceFilterCoroutine coroutine = new MediaSourceFilterCoroutine(5, continuation, 0);
                coroutine.first = list;
                coroutine.second = text;
                coroutine.flag = booleanValue;
                coroutine.third = extraText;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                MediaSourceEntity mediaSourceEntity = (MediaSourceEntity) p1;
                Map map = (Map) p2;
                Set set = (Set) p3;
                boolean booleanValue = (Boolean) p4;
                Continuation continuation = (Continuation) p5;
                MediaSourceFilterCoroutine coroutine = new MediaSourceFilterCoroutine(5, continuation, 1);
                coroutine.first = mediaSourceEntity;
                coroutine.second = map;
                coroutine.third = set;
                coroutine.flag = booleanValue;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (variant) {
            case 0: {
                List list = (List) this.first;
                String text = (String) this.second;
                boolean flag = this.flag;
                String extraText = (String) this.third;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                x6.c_2.j0(result);
                // The constructor order differs from the field order: the boolean comes third,
                // before the second string.
                return new EpisodeAdapter(list, text, flag, extraText);
            }
            default: {
                MediaSourceEntity mediaSourceEntity = (MediaSourceEntity) this.first;
                Map map = (Map) this.second;
                Set set = (Set) this.third;
                boolean flag = this.flag;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                x6.c_2.j0(result);
                // Returns true when flag is set. Otherwise it returns true only if the N check
                // succeeds for the source's id against the map's key set or against the set. A
                // null source passes null as the id. Example: flag false and the id matched by
                // neither check gives false.
                if (!flag && !CollectionsKt.N((Iterable) map.keySet(), mediaSourceEntity != null ? mediaSourceEntity.getId() : null)) {
                    if (!CollectionsKt.N((Iterable) set, mediaSourceEntity != null ? mediaSourceEntity.getId() : null)) {
                        return false;
                    }
                }
                return true;
            }
        }
    }
}
