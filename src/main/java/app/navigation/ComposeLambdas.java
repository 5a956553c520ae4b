package app.navigation;


import androidx.fragment.app.e0_2;

import app.media.internal.v_2;

import zi.y0_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several four-argument bodies, chosen by variant. Values 0, 1 and 2 have their own
 * branches, and every other value takes the showcase branch.
 */
public final class ComposeLambdas implements tj.r_2 {
    public final int variant;

    public ComposeLambdas(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object w(Object first, Object second, Object third, Object fourth) {
        switch (this.variant) {
            case 0:
                NavEntry entry = (NavEntry) first;
                tj.p_2 content = (tj.p_2) second;
                v_2 composer = (v_2) third;
                int changed = ((Integer) fourth).intValue();
                Intrinsics.checkNotNullParameter(entry, "$unused$var$");
                Intrinsics.checkNotNullParameter(content, "content");
                // The caller's flags are shifted right by three bits and masked with 14, so
                // changed 40 passes 4 and changed 112 passes 14.
                content.C(composer, changed >> 3 & 14);
                return y0_2.a;
            default:
                u.l_2 dreamScope = (u.l_2) first;
                showcase.ShowcaseState state = (showcase.ShowcaseState) second;
                v_2 dreamComposer = (v_2) third;
                ((Integer) fourth).intValue();
                Intrinsics.checkNotNullParameter(dreamScope, "$this$AnimatedContent");
                Intrinsics.checkNotNullParameter(state, "content");
                // Only NoShowcase shows the app logo. LibraryShowcase shows a dream item, and any
                // other state throws.
                if (state.equals(app.showcase.EmptyShowcase.INSTANCE)) {
                    dreamComposer.P(1319869059);
                    dream.DreamScreen.showAppLogo(0, dreamComposer);
                    dreamComposer.G();
                } else {
                    if (!(state instanceof app.showcase.LibraryShowcase)) {
                        // P and G still run as a pair before the throw, just as in the other
                        // branches.
                        dreamComposer.P(1319867932);
                        dreamComposer.G();
                        throw new e0_2();
                    }
                    dreamComposer.P(1319870901);
                    dream.DreamItem.showDreamItem((app.showcase.LibraryShowcase) state, dreamComposer, 0);
                    dreamComposer.G();
                }
                return y0_2.a;
        }
    }
}
