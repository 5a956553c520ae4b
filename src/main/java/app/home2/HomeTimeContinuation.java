/*
 * Keeps startMillis for HomeHeroLoader.fetchFallbackItems across suspension. Each resumption
 * stores the result, sets the sign bit of label and calls fetchFallbackItems again with this
 * object.
 */
package app.home2;

import app.coroutine2.c_2;

public final class HomeTimeContinuation extends c_2 {
    public final HomeHeroLoader owner;
    public long startMillis;
    public int label;
    public Object result;

    public HomeTimeContinuation(HomeHeroLoader homeHeroLoader, c_2 continuation) {
        super(continuation);
        this.owner = homeHeroLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchFallbackItems(this);
    }
}
