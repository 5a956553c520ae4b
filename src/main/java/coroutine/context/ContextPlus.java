package coroutine.context;

import app.module.ModuleDefinitions;

import kotlin.jvm.internal.Intrinsics;
/**
 * Merges a second context into the first by folding the second over it with a ModuleDefinitions(7)
 * operation. An empty second context returns the first unchanged, without folding.
 */
public abstract class ContextPlus {
    public static CoroutineContext plusContext(CoroutineContext coroutineContext, CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (context == EmptyContext.instance) {
            return coroutineContext;
        }
        return (CoroutineContext) context.fold(coroutineContext, new ModuleDefinitions(7));
    }
}
