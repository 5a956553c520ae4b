/*
 * Saved state of a suspended SiliconFlowMetadataScraper.extractWithModel call, keeping start time
 * and text across suspension. On resume it stores the value, sets label's top bit and re-enters
 * extractWithModel with null arguments and this object.
 */
package com.garretec.tv.data.scraper.ai;

public final class SiliconFlowRecognizeContinuation extends ij.c_2 {
    public long startTimeMs;
    public final SiliconFlowMetadataScraper owner;
    public Object result;
    public int label;
    public String text;

    public SiliconFlowRecognizeContinuation(SiliconFlowMetadataScraper siliconFlowMetadataScraper, ij.c_2 continuation) {
        super(continuation);
        this.owner = siliconFlowMetadataScraper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SiliconFlowMetadataScraper.extractWithModel(this.owner, null, null, this);
    }
}
