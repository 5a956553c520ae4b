/*
 * Coroutine context element that wraps a ComposerImpl and also acts as connection options and as a
 * page fetcher over that composer's current stack trace. Its key is the shared
 * CompositionErrorContext instance, and get, minusKey and plus all defer to ContextElementOps
 * using that key. fold hands the initial value and this element to the given function once, as a
 * single-element context does. recover bundles this element and the value into an ActionLambda of
 * kind 7 and passes it, with the throwable, to ComposeModifierKt.attachContext, returning that
 * call's result.
 */
package app.compose;

import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

import app.tasks2.ActionLambda;

import coroutine.context.ContextElementOps;
import kotlin.coroutines.CoroutineContext;

import errors.ComposeModifierKt;

import java.util.List;

import paging.PageFetcher;

public final class ComposeErrorElement implements ConnectionOptions, PageFetcher, CoroutineContext.CoroutineContextElement {
    /**
     * getKey returns this one instance for every ComposeErrorElement.
     */
    public static final CompositionErrorContext KEY = new CompositionErrorContext();
    public final ComposerImpl delegate;

    public ComposeErrorElement(ComposerImpl composerImpl) {
        this.delegate = composerImpl;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.CoroutineContextKey coroutineContextKey) {
        return ContextElementOps.minusKeyOf(this, coroutineContextKey);
    }

    @Override
    public final CoroutineContext.CoroutineContextElement get(CoroutineContext.CoroutineContextKey coroutineContextKey) {
        return ContextElementOps.getElementOf(this, coroutineContextKey);
    }

    @Override
    public final boolean recover(Throwable throwable, Object value) {
        return ComposeModifierKt.attachContext(throwable, new ActionLambda(7, this, value));
    }

    @Override
    public final Object fold(Object initial, Function2 function2) {
        return function2.invoke2(initial, this);
    }

    @Override
    public final CoroutineContext.CoroutineContextKey getKey() {
        return KEY;
    }

    @Override
    public final List fetchPage(Integer num) {
        return this.delegate.currentStackTrace();
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return ContextElementOps.plusElement(this, coroutineContext);
    }
}
