/*
 * Bodies that stood in app.navigation.ComposeLambdas under variants that nothing in the tree constructs (the project
 * builds variant 3, the default (dream/DreamScreen's showcase content), and variant 0 (the not-yet
 * app/navigation/MediaNavigator)): variant 1 (Compose foundation's text selection context-menu state, library code)
 * and variant 2 (a play/pause toggle's content), moved here verbatim with the imports only they use (NOTES 14 and
 * 22). Kept out of the build (build/excluded.txt) as a leftover.
 */
package app.navigation;

import android.content.Context;
import androidx.compose.foundation.text.selection.a0_2;
import androidx.compose.foundation.text.selection.w_2;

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
