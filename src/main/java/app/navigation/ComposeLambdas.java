package app.navigation;

import android.content.Context;

import androidx.compose.foundation.text.selection.a0_2;
import androidx.compose.foundation.text.selection.w_2;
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
            case 1:
                fj.j_2 scope = (fj.j_2) first;
                Context context = (Context) second;
                a0_2 selection = (a0_2) third;
                return new w_2(scope, context, selection, (h3.b_2) fourth);
            case 2:
                u.l_2 toggleScope = (u.l_2) first;
                boolean playing = ((Boolean) second).booleanValue();
                v_2 toggleComposer = (v_2) third;
                ((Integer) fourth).intValue();
                Intrinsics.checkNotNullParameter(toggleScope, "$this$AnimatedContent");
                if (playing) {
                    // Each branch passes its own number to P and calls G before leaving, and new
                    // branches should keep that pairing.
                    toggleComposer.P(-1877089819);
                    rb.a_2.b(a.a_2.m0(com.garretec.tv.R.drawable.ic_pause, toggleComposer), x6.c_2.g0(com.garretec.tv.R.string.lbl_pause, toggleComposer), null, 0L, toggleComposer, 0, 12);
                    toggleComposer.G();
                } else {
                    toggleComposer.P(-1876933145);
                    rb.a_2.b(a.a_2.m0(com.garretec.tv.R.drawable.ic_play, toggleComposer), x6.c_2.g0(com.garretec.tv.R.string.lbl_play, toggleComposer), null, 0L, toggleComposer, 0, 12);
                    toggleComposer.G();
                }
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
