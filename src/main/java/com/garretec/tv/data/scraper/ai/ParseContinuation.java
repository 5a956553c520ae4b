/*
 * Keeps startedAt, retry and text across a suspended RoutingAIScraper.parse call; on resume it
 * stores the result, sets the top bit of flags and re-enters parse with this object.
 */
package com.garretec.tv.data.scraper.ai;

public final class ParseContinuation extends hj.c_2 {

    public long startedAt;
    public boolean retry;

    public String text;
    public int flags;
    public Object result;
    public final RoutingAIScraper owner;

    /**
     * @noinspection NullableProblems
     */
    public ParseContinuation(RoutingAIScraper owner, hj.c_2 continuation) {
        super(continuation);
        this.owner=owner;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.parse(null, false, this);
    }
}
