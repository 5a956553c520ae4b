/*
 * Saved state of a suspended CustomAiProvider.query call, keeping start time, text and the retry
 * flag across suspension. invokeSuspend records the resumed value, sets label's top bit and calls
 * query again with this object.
 */
package com.garretec.tv.data.scraper.ai;

public final class RetryContinuation extends ij.c_2 {
    public final CustomAiProvider owner;
    public long startTimeMs;
    public Object result;
    public int label;
    public String text;
    public boolean retry;

    public RetryContinuation(CustomAiProvider customAiProvider, ij.c_2 continuation) {
        super(continuation);
        this.owner = customAiProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.query(null, false, this);
    }
}
