/*
 * Keeps the rotator, model and scrape result across a suspended SharedUtils.checkAiResponse call;
 * on resume it records the result, sets the top bit of flags and calls checkAiResponse again.
 */
package com.garretec.tv.data.scraper.ai;

public final class RotatorContinuation extends hj.c_2 {

    public RotatorContinuation(fj.d_2 continuation) {
        super(continuation);

    }

    public SmartModelRotator rotator;
    public String model;
    public int flags;
    public Object result;
    public ScrapeResult scrapeResult;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return app.util.SharedUtils.checkAiResponse(null, null, null, false, null, null, this);
    }
}
