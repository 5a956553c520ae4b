/*
 * Draws a search input whose colors follow its own focus state. One remembered
 * MutableInteractionSource reports focus, and that choice picks the focused or unfocused input
 * color pair from the ColorScheme provided through ShapeDefaultsA.provider. The pair's second
 * color becomes the text color of a 16 sp style built on the font-cache style and handed to
 * TextComponents.label. The content lambda gets the query, both callbacks, the modifier, the same
 * interaction source and the color pair, so focus and colors stay tied together.
 */
package app.search.ui;

import kotlin.Pair;

import app.navigation.NavGraphLambda;

import app.recompose.SearchBarRestart;

import app.theme2.ColorScheme;
import app.theme2.ShapeDefaultsA;
import app.theme2.TextComponents;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;


import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.InteractionSourceKt;

import androidx.compose.foundation.interaction.FocusInteractionKt;


import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public abstract class SearchBarKt {
    public static final void SearchBar(final String query, final Function1 onQueryChange, final Function0 onQuerySubmit, final Modifier modifier, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(onQueryChange, "onQueryChange");
        Intrinsics.checkNotNullParameter(onQuerySubmit, "onQuerySubmit");
        Composer composerImpl = composer.startRestartGroup(-842971304);
        // Each parameter has its own two-bit field: 4, 32, 256 or 2048 when its value differs from
        // the last composition, and 2, 16, 128 or 1024 when it is the same. If only the query
        // changed, the masked value is 1024+128+16 = 1168, not 1170, so the body runs.
        int dirty = changed | (composerImpl.changed(query) ? 4 : 2) | (composerImpl.changedInstance(onQueryChange) ? 32 : 16) | (composerImpl.changedInstance(onQuerySubmit) ? 256 : 128) | (composerImpl.changed(modifier) ? 2048 : 1024);
        // The body is skipped only when all four parameters report "same" (masked value 1170) and
        // bit 0 is clear. Otherwise it runs.
        if (composerImpl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Object rememberedSource = composerImpl.rememberedValue();
            // The source is created on first composition only and then read back from the slot
            // table, so focus state survives recomposition.
            if (rememberedSource == Composer.Companion.getEmpty()) {
                rememberedSource = InteractionSourceKt.MutableInteractionSource();
                composerImpl.updateRememberedValue(rememberedSource);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) rememberedSource;
            Pair colors;
            // Picks one of two color pairs from the interaction state.
            if ((Boolean) FocusInteractionKt.collectIsFocusedAsState(interactionSource, composerImpl, 6).getValue()) {
                // Each branch has its own replace-group key, so switching focus swaps the group
                // instead of mixing up the remembered slots of the two branches.
                composerImpl.startReplaceGroup(1653405898);
                CompositionLocal localColors = ShapeDefaultsA.provider;
                long firstColor = ((ColorScheme) composerImpl.consume(localColors)).inputFocused;
                // Colors are boxed so they can be stored in a Pair; first is the container-side
                // color and second is the content-side color.
                Object first = app.compose.ComposeJava.boxColor(firstColor);
                long secondColor = ((ColorScheme) composerImpl.consume(localColors)).onInputFocused;
                Object second = app.compose.ComposeJava.boxColor(secondColor);
                colors = new Pair(first, second);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1653408860);
                CompositionLocal localColors = ShapeDefaultsA.provider;
                long firstColor = ((ColorScheme) composerImpl.consume(localColors)).input;
                Object first = app.compose.ComposeJava.boxColor(firstColor);
                long secondColor = ((ColorScheme) composerImpl.consume(localColors)).onInput;
                Object second = app.compose.ComposeJava.boxColor(secondColor);
                colors = new Pair(first, second);
                composerImpl.endReplaceGroup();
            }
            // Only the second color of the pair is used here, as the text color. The first color
            // goes to the content lambda along with the rest.
            TextComponents.label(app.compose.ComposeJava.mergeTextStyle((androidx.compose.ui.text.TextStyle) composerImpl.consume(TextComponents.fontCache), app.compose.ComposeJava.colorValue(colors.getSecond()), app.compose.ComposeJava.sp(16), null, null, app.compose.ComposeJava.textUnitUnspecified(), 0, app.compose.ComposeJava.textUnitUnspecified()),
                    androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1441905783, true, new NavGraphLambda(onQuerySubmit, colors, query, onQueryChange, modifier, interactionSource), composerImpl, 54), composerImpl, 48);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A non-null scope means this call can be recomposed on its own. SearchBarRestart keeps
        // the original arguments and changed flags so it can re-invoke the function with them.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SearchBarRestart(query, onQueryChange, onQuerySubmit, modifier, changed));
        }
    }

}
