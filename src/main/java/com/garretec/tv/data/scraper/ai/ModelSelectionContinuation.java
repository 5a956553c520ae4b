/*
 * Saved state of a suspended CustomAIMediaIdentifier.runWithCooldown call, keeping config across
 * suspension. invokeSuspend stores the resumed value, sets label's top bit and calls
 * runWithCooldown again with this object.
 */
package com.garretec.tv.data.scraper.ai;

public final class ModelSelectionContinuation extends ij.c_2 {
    public int label;
    public CustomAiProviderConfig config;
    public final CustomAIMediaIdentifier owner;
    public Object result;

    public ModelSelectionContinuation(CustomAIMediaIdentifier customAIMediaIdentifier, ij.c_2 continuation) {
        super(continuation);
        this.owner = customAIMediaIdentifier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runWithCooldown(null, null, this);
    }
}
