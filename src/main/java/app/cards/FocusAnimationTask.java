/*
 * Deferred step that binds onComplete into the captured hero holder and fades the holder to full
 * opacity over 450 ms. It does this only if, when invoked, the holder is still on the same request
 * and ready. It returns Unit to meet the Function0 contract.
 */
package app.cards;

import kotlin.Unit;
import app.items.UnifiedItem;
import kotlin.jvm.functions.Function0;

public final class FocusAnimationTask implements Function0 {
    public final HeroViewHolder hero;
    public final long requestId;
    public final HomeHeroPresenter heroAnimator;
    public final UnifiedItem onComplete;

    public FocusAnimationTask(HeroViewHolder heroViewHolder, long requestId, HomeHeroPresenter homeHeroPresenter, UnifiedItem trailerItem) {
        this.hero = heroViewHolder;
        this.requestId = requestId;
        this.heroAnimator = homeHeroPresenter;
        this.onComplete = trailerItem;
    }

    @Override
    public Object invoke() {
        HeroViewHolder heroViewHolder = this.hero;
        // A holder rebound since capture carries a different requestId, so a stale task does
        // nothing.
        if (heroViewHolder.requestId == this.requestId && heroViewHolder.isReady) {
            this.heroAnimator.bindInfo(heroViewHolder, this.onComplete);
            heroViewHolder.fadeAnimator = this.heroAnimator.animateAlpha(heroViewHolder, 1.0f, 450L, null);
        }
        return Unit.INSTANCE;
    }
}
