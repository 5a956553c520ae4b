/*
 * Joins five inputs into one value as a Kotlin suspend function, with the mode fixed at
 * construction. Each `invoke` creates a fresh instance, stores four arguments in `first`,
 * `second`, `third` and `flag`, and passes the fifth as the continuation. It then runs
 * `invokeSuspend`, which reads the slots back and finishes without suspending. Mode 0 packs a
 * library list, current value, loading flag and pending path into a BrowserRenderState. Any other
 * mode returns whether a source counts as in use.
 */
package app.filebrowser;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;

public final class SourceMembershipCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
    /**
     * Argument slots filled by `invoke` just before `invokeSuspend` reads them; what each holds
     * depends on mode.
     */
    public boolean flag;
    public Object first;
    public Object second;
    public Object third;
    public final int mode;

    public SourceMembershipCoroutine(int arity, kotlin.coroutines.Continuation continuation, int mode) {
        super(arity, continuation);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3, Object o4, Object o5) {
        kotlin.coroutines.Continuation c;

        switch (mode) {
            case 0: {
                List library = (List) o;
                String current = (String) o2;
                boolean loading = (Boolean) o3;
                String pendingPath = (String) o4;
                c = (kotlin.coroutines.Continuation) o5;
                // A new instance per call keeps each combination's slots separate from other calls
                // on this one.
                SourceMembershipCoroutine coroutine = new SourceMembershipCoroutine(5, c, 0);
                coroutine.first = library;
                coroutine.second = current;
                coroutine.flag = loading;
                coroutine.third = pendingPath;

                return coroutine.invokeSuspend(Unit.INSTANCE);
            }

            default: {
                MediaSourceEntity source = (MediaSourceEntity) o;
                Map currentLibraryTabs = (Map) o2;
                Set busySourceIds = (Set) o3;
                boolean usesLibraryScope = (Boolean) o4;
                c = (kotlin.coroutines.Continuation) o5;
                SourceMembershipCoroutine coroutine = new SourceMembershipCoroutine(5, c, 1);
                coroutine.first = source;
                coroutine.second = currentLibraryTabs;
                coroutine.third = busySourceIds;
                coroutine.flag = usesLibraryScope;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object second_;
        switch (mode) {
            case 0: {
                List library = (List) first;
                String current = (String) second;
                boolean loading = flag;
                String pendingPath = (String) third;
                kotlin.ResultKt.throwOnFailure(result);
                second_ = new BrowserRenderState(library, current, loading, pendingPath);
                break;
            }

            default: {
                // Worked example: with `usesLibraryScope` false, source id "a", tab keys {"b"} and
                // busy ids {"a"}, the result is true; with busy ids {} it is false. A null source
                // tests a null id against both collections.
                MediaSourceEntity sourceId = (MediaSourceEntity) first;
                Map currentLibraryTabs = (Map) second;
                Set busySourceIds = (Set) third;
                boolean usesLibraryScope = flag;
                kotlin.ResultKt.throwOnFailure(result);
                // The source is in use when the library scope applies or its id is already known or busy
                second_ = !usesLibraryScope && !(kotlin.collections.CollectionsKt.contains(currentLibraryTabs.keySet(), sourceId != null ? sourceId.getId() : null)
                        || kotlin.collections.CollectionsKt.contains(busySourceIds, sourceId != null ? sourceId.getId() : null)) ? false : true;
            }
        }

        return second_;
    }
}
