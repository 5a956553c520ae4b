/*
 * Three-argument suspend lambda whose fixed label picks one of three behaviours. Labels 0 and 1
 * handle an error: they update the view model's contentReady and scrollTarget with FALSE and a
 * fixed message, then log the failure with the entity's source id, differing only in the log text.
 * Label 2 is a predicate that reports whether the entity's id appears in a given map's keys or in
 * a given set. invoke builds a new instance for every call, so the reused fields L$0 and L$1 are
 * never shared between calls.
 */
package app.filebrowser;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import timber.log.Timber;
import app.util2.AppUtils;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;

public final class MediaSourceScopeObserver extends SuspendLambda implements Function3 {
    /**
     * Holds the Throwable for labels 0 and 1 and the Map for label 2.
     */
    public Object L$0;
    /**
     * Holds the FileBrowserViewModel for labels 0 and 1 and the Set for label 2, so its type
     * depends entirely on label.
     */
    public Object L$1;
    /**
     * Unlike a resumption counter, this label is final and serves only as the behaviour selector.
     */
    public final int label;
    public final MediaSourceEntity $entity;

    /**
     * Builds the label 2 predicate. No view model is stored, so an instance made here must not be
     * used for the error labels.
     */
    public MediaSourceScopeObserver(MediaSourceEntity entity, Continuation $completion) {
        super(3, $completion);
        this.label = 2;
        this.$entity = entity;
    }

    /**
     * Used for labels 0 and 1, and by invoke to rebuild an instance of the same mode. Any label
     * other than 0 or 1 falls through to the predicate branch.
     */
    public MediaSourceScopeObserver(FileBrowserViewModel viewModel, MediaSourceEntity entity, Continuation $completion, int label) {
        super(3, $completion);
        this.label = label;
        this.L$1 = viewModel;
        this.$entity = entity;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.label) {
            case 0:
                Throwable error = (Throwable) this.L$0;
                CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailed($result);
                FileBrowserViewModel this$0 = (FileBrowserViewModel) this.L$1;
                this$0.contentReady.q(null, Boolean.FALSE);
                // Both error labels post the same literal, so a first failure and a retry failure
                // look identical to the user, and only the log text tells them apart.
                this$0.scrollTarget.q(null, "\u8bfb\u53d6\u522e\u524a\u6587\u4ef6\u5939\u5931\u8d25\uff0c\u6309 OK \u91cd\u8bd5");
                Timber.e(error, "[Scope] observer failed sourceId=%s", this.$entity.getId());
                return Unit.INSTANCE;
            case 1:
                Throwable error2 = (Throwable) this.L$0;
                CoroutineSingletons coroutine_suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailed($result);
                FileBrowserViewModel this$02 = (FileBrowserViewModel) this.L$1;
                this$02.contentReady.q(null, Boolean.FALSE);
                this$02.scrollTarget.q(null, "\u8bfb\u53d6\u522e\u524a\u6587\u4ef6\u5939\u5931\u8d25\uff0c\u6309 OK \u91cd\u8bd5");
                Timber.e(error2, "[Scope] retry observer failed sourceId=%s", this.$entity.getId());
                return Unit.INSTANCE;
            default:
                Map expandedParents = (Map) this.L$0;
                Set refreshing = (Set) this.L$1;
                CoroutineSingletons coroutine_suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailed($result);
                // For example, with id "s1", the map {"s1": x} and an empty set give true, while
                // an empty map and the set {"s2"} give false.
                return expandedParents.containsKey(this.$entity.getId()) || refreshing.contains(this.$entity.getId());
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // In the error modes, p1 is ignored, p2 must be the Throwable, and Unit is returned. In
        // the predicate mode, p1 must be a Map and p2 a Set, and the Boolean from invokeSuspend is
        // returned.
        switch (this.label) {
            case 0:
                Throwable error = (Throwable) p2;
                Continuation $completion = (Continuation) p3;
                // A fresh instance per call keeps overlapping invocations from overwriting each
                // other's L$0.
                MediaSourceScopeObserver mediaSourceScopeObserver = new MediaSourceScopeObserver((FileBrowserViewModel) this.L$1, this.$entity, $completion, 0);
                mediaSourceScopeObserver.L$0 = error;
                mediaSourceScopeObserver.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                Throwable error2 = (Throwable) p2;
                Continuation $completion2 = (Continuation) p3;
                MediaSourceScopeObserver mediaSourceScopeObserver2 = new MediaSourceScopeObserver((FileBrowserViewModel) this.L$1, this.$entity, $completion2, 1);
                mediaSourceScopeObserver2.L$0 = error2;
                mediaSourceScopeObserver2.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                Map map = (Map) p1;
                Set set = (Set) p2;
                Continuation continuation = (Continuation) p3;
                MediaSourceScopeObserver mediaSourceScopeObserver3 = new MediaSourceScopeObserver(this.$entity, continuation);
                mediaSourceScopeObserver3.L$0 = map;
                mediaSourceScopeObserver3.L$1 = set;
                return mediaSourceScopeObserver3.invokeSuspend(Unit.INSTANCE);
        }
    }
}
