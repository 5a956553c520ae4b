package app.search.ui;

import aj.c0_2;

import app.navigation.NavGraphLambda;

import app.recompose.SearchBarRestart;

import app.theme2.ColorScheme;
import app.theme2.ShapeDefaultsA;
import app.theme2.TextComponents;

import app.compose.runtime.a0_2;
import app.compose.runtime.a5_2;
import app.compose.runtime.m3_2;
import app.compose.runtime.u_2;
import app.compose.runtime.v_2;

import app.mapping.v0_2;

import app.state.o_2;
import app.state.p_2;

import gp.d_2;

import annotations3.f_2;

import r1.t_2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public abstract class SearchBarKt {
    /**
     * Draws a themed text field whose colors follow the interaction state of a source that is
     * remembered once.
     */
    public static final void SearchBar(final String query, final Function1 onQueryChange, final Function0 onQuerySubmit, final t_2 modifier, v_2 composer, final int changed) {
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(onQueryChange, "onQueryChange");
        Intrinsics.checkNotNullParameter(onQuerySubmit, "onQuerySubmit");
        a0_2 composerImpl = composer.s(-842971304);
        int dirty = changed | (composerImpl.O(query) ? 4 : 2) | (composerImpl.n(onQueryChange) ? 32 : 16) | (composerImpl.n(onQuerySubmit) ? 256 : 128) | (composerImpl.O(modifier) ? 2048 : 1024);
        // If nothing changed, dirty is 2|16|128|1024 = 0x492, and 0x492 & 0x493 = 1170. The whole
        // body is then skipped.
        if (composerImpl.G(dirty & 1, (dirty & 0x493) != 1170)) {
            Object rememberedSource = composerImpl.h();
            // The interaction source has no keys, so the same one is used for the life of this
            // call site.
            if (rememberedSource == u_2.a) {
                rememberedSource = new p_2();
                composerImpl.I(rememberedSource);
            }
            o_2 interactionSource = (o_2) rememberedSource;
            c0_2 colors;
            // Picks one of two color pairs from the interaction state.
            if ((Boolean) d_2.o(interactionSource, composerImpl, 6).getValue()) {
                composerImpl.P(1653405898);
                a5_2 localColors = ShapeDefaultsA.a;
                long firstColor = ((ColorScheme) composerImpl.d(localColors)).m;
                y1.u_2 first = new y1.u_2(firstColor);
                long secondColor = ((ColorScheme) composerImpl.d(localColors)).n;
                y1.u_2 second = new y1.u_2(secondColor);
                colors = new c0_2(first, second);
                composerImpl.X(false);
            } else {
                composerImpl.P(1653408860);
                a5_2 localColors = ShapeDefaultsA.a;
                long firstColor = ((ColorScheme) composerImpl.d(localColors)).k;
                y1.u_2 first = new y1.u_2(firstColor);
                long secondColor = ((ColorScheme) composerImpl.d(localColors)).l;
                y1.u_2 second = new y1.u_2(secondColor);
                colors = new c0_2(first, second);
                composerImpl.X(false);
            }
            // The first color of the chosen pair sets the text color in the local text style, at
            // size 16. The whole pair also goes to the inner content.
            TextComponents.a(v0_2.a((v0_2) composerImpl.d(TextComponents.a), ((y1.u_2) colors.z).a, bw.c_2.t(16), null, null, 0L, 0L, 16777212),
                    f_2.e(-1441905783, new NavGraphLambda(onQuerySubmit, colors, query, onQueryChange, modifier, interactionSource), composerImpl), composerImpl, 48);
        } else {
            composerImpl.z();
        }
        m3_2 scope = composerImpl.Z();
        if (scope != null) {
            // The restart receives the original changed bits, together with every parameter needed
            // to run again.
            scope.d = new SearchBarRestart(query, onQueryChange, onQuerySubmit, modifier, changed);
        }
    }

}
