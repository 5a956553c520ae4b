/*
 * Saved state of a suspended MathUtils.identify call; outcome, rotator and text survive
 * suspension. invokeSuspend stores the resumed value, sets label's top bit and re-enters identify
 * with this object.
 */
package com.garretec.tv.data.scraper.ai;

import util.MathUtils;

public final class IdentifyContinuation extends ij.c_2 {
    public ParseOutcome outcome;
    public Object result;
    public int label;
    public SmartModelRotator rotator;
    public String text;

    public IdentifyContinuation(gj.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MathUtils.identify(null, null, null, false, null, null, this);
    }
}
