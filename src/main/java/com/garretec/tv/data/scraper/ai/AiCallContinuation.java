/*
 * Stores state for a suspended CustomAiProvider.requestIdentification call; on resume it records
 * the result, sets the top bit of flags and calls requestIdentification again with this object.
 */
package com.garretec.tv.data.scraper.ai;

public final class AiCallContinuation extends hj.c_2 {
    public final CustomAiProvider provider;
    public int flags;
    public Object result;

    /** @noinspection rawtypes*/
    public AiCallContinuation(CustomAiProvider provider, hj.c_2 continuation) {
        super(continuation);
        this.provider = provider;
    }

    /** @noinspection rawtypes*/
    @Override
    public final Object invokeSuspend(Object obj) throws AiScrapeException {
        result = obj;
        flags |= Integer.MIN_VALUE;
        return CustomAiProvider.requestIdentification(provider, null, null, false, this);
    }
}
