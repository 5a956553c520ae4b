/*
 * Reacts to row selection in the home grid: it works out whether focus sits inside the hero
 * content, reports HERO or LIST to the hero controller, moves the hero background between the
 * HERO_TOP, BOUNDARY and READING stages, and aligns the grid to the offset for that stage. Focus
 * reporting runs only while the grid holds focus, but the background stage and the alignment run
 * on every selection. The background's heroPosition, lastDrawnFraction and fadeAnimator are read
 * and written here, and a stage change always cancels the previous fade before it starts a new
 * one.
 */
package app.home2;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.leanback.widget.VerticalGridView;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.garretec.tv.ui.home.HomeFragment;
import com.garretec.tv.ui.presentation.HeroContentLayout;
import kotlin.jvm.internal.Intrinsics;

public final class HeroRowSelectedListener extends OnChildViewHolderSelectedListener {
    public final HomeFragment fragment;
    public final VerticalGridView gridView;
    /**
     * Alignment offset for row 1 when row 0 is a placeholder row.
     */
    public final int boundaryOffset;
    /**
     * Alignment offset for every other non-placeholder row.
     */
    public final int readingOffset;

    public HeroRowSelectedListener(int boundaryOffset, int readingOffset, VerticalGridView verticalGridView, HomeFragment homeFragment) {
        this.fragment = homeFragment;
        this.gridView = verticalGridView;
        this.boundaryOffset = boundaryOffset;
        this.readingOffset = readingOffset;
    }

    @Override
    public final void onChildViewHolderSelected(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int position, int subposition) {
        boolean inHero;
        View currentFocus;
        HeroStage heroStage;
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        HomeFragment homeFragment = this.fragment;
        // Computed once and reused three times: as the focus fallback, for the background stage
        // and for the alignment choice.
        boolean isPlaceholderRow = homeFragment.isPlaceholderRow(position);
        final VerticalGridView verticalGridView = this.gridView;
        if (verticalGridView.hasFocus()) {
            Activity activity = homeFragment.getActivity();
            if (activity != null) {
                currentFocus = activity.getCurrentFocus();
            } else {
                currentFocus = null;
            }
            // With no focused view, or with the grid itself focused, the answer falls back to
            // whether the selected row is a placeholder row.
            if (currentFocus == null || currentFocus == verticalGridView) {
                inHero = isPlaceholderRow;
            } else {
                // Walk up from the focused view until the hero content or the root layout is reached.
                View view = currentFocus;
                // Example: a button nested inside a HeroContentLayout climbs to that layout and
                // yields HERO, while a view in a list row climbs to rootLayout or to a non-View
                // parent and yields LIST.
                while (true) {
                    if (view != null && view != homeFragment.getRootLayout()) {
                        if (view instanceof HeroContentLayout) {
                            inHero = true;
                            break;
                        } else {
                            ViewParent parent = view.getParent();
                            if (parent instanceof View) {
                                view = (View) parent;
                            } else {
                                view = null;
                            }
                        }
                    } else {
                        inHero = false;
                        break;
                    }
                }
            }
            homeFragment.getHomeViewModel().setMode(inHero ? FocusArea.HERO : FocusArea.LIST);
            timber.log.Timber.d("[HomeHeroFocus] rowSelected position=%d focusId=%s actualHero=%s", Integer.valueOf(position), currentFocus != null ? Integer.valueOf(currentFocus.getId()) : null, Boolean.valueOf(inHero));
        }
        HomeHeroBackgroundView heroBackground = homeFragment.getHeroRail();
        if (heroBackground != null) {
            // Example with row 0 a placeholder: selecting row 1 gives BOUNDARY and row 4 gives
            // READING; if row 0 is not a placeholder, or the selected row is one, the stage is
            // HERO_TOP.
            if (homeFragment.isPlaceholderRow(0) && !isPlaceholderRow) {
                if (position == 1) {
                    heroStage = HeroStage.BOUNDARY;
                } else {
                    heroStage = HeroStage.READING;
                }
            } else {
                heroStage = HeroStage.HERO_TOP;
            }
            int defaultColor = HomeHeroBackgroundView.BACKGROUND_COLOR;
            // Only a real stage change does any work, so moving between two reading rows never
            // restarts the fade.
            if (heroBackground.heroPosition != heroStage) {
                heroBackground.heroPosition = heroStage;
                boolean isReading = heroStage == HeroStage.READING;
                // Target fade fraction: 1 for READING, 0 for BOUNDARY and HERO_TOP.
                float f = isReading ? 1.0f : 0.0f;
                float currentFraction = heroBackground.fadeProgress;
                timber.log.Timber.i("[HomeHeroBg] stage=%s progress=%.2f->%.0f animate=%s scene=%s", heroStage, Float.valueOf(currentFraction), Float.valueOf(f), Boolean.TRUE, heroBackground.sceneKey);
                ValueAnimator valueAnimator = heroBackground.enterAnimator;
                if (valueAnimator != null) {
                    // Cancelled first so an old fade cannot keep writing the fraction after the
                    // new target is set.
                    valueAnimator.cancel();
                }
                // Without a laid-out view there is nothing to animate, so the final state is applied directly.
                if (!heroBackground.isAttachedToWindow() || heroBackground.getWidth() <= 0) {
                    heroBackground.fadeProgress = f;
                    // Opacity falls linearly with the fraction: 0 gives 1.0 and 1 gives 0.15.
                    heroBackground.fadeLayer.setBackdropOpacity(1.0f - (0.85f * f));
                    heroBackground.updateGradient();
                    heroBackground.invalidate();
                } else {
                    // Starting from lastDrawnFraction lets an interrupted fade continue from what
                    // is on screen instead of jumping to an end value.
                    ValueAnimator fadeAnimator = ValueAnimator.ofFloat(heroBackground.fadeProgress, f);
                    fadeAnimator.setDuration(350L);
                    fadeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    fadeAnimator.addUpdateListener(new androidx.media3.ui.HeroFadeUpdateListener(3, heroBackground));
                    fadeAnimator.start();
                    // Kept so that the next stage change can cancel it.
                    heroBackground.enterAnimator = fadeAnimator;
                }
            }
        }
        if (isPlaceholderRow) {
            // Placeholder rows always align at offset 0, whatever stage was chosen above.
            HomeFragment.applyRowAlignment(homeFragment, verticalGridView, 0, "heroTop", position);
            return;
        }
        // Boundary alignment needs both row 1 and a placeholder at row 0; row 1 after a normal row
        // 0 uses readingOffset.
        boolean atBoundary = position == 1 && homeFragment.isPlaceholderRow(0);
        if (atBoundary) {
            HomeFragment.applyRowAlignment(homeFragment, verticalGridView, this.boundaryOffset, "heroBoundary", position);
            return;
        }
        HomeFragment.applyRowAlignment(homeFragment, verticalGridView, this.readingOffset, "listReading", position);
    }
}
