/*
 * Coroutine continuation for CustomAIMediaIdentifier.requestCompletion that carries its saved
 * state between suspensions. When resumed, invokeSuspend stores the delivered result, marks the
 * state as resumed and calls requestCompletion again with itself as the continuation.
 */
package com.garretec.tv.data.scraper.ai;

public final class ScrapeContinuation extends ij.c_2 {
    public Object result;
    public int state;
    public final CustomAIMediaIdentifier identifier;

    public ScrapeContinuation(CustomAIMediaIdentifier customAIMediaIdentifier, ij.c_2 continuation) {
        super(continuation);
        this.identifier = customAIMediaIdentifier;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws AiRequestException {
        this.result = obj;
        // By Kotlin's coroutine convention, the sign bit of the state flags that this continuation
        // is being resumed, not newly created.
        this.state |= Integer.MIN_VALUE;
        return CustomAIMediaIdentifier.requestCompletion(this.identifier, null, null, false, this);
    }
}
