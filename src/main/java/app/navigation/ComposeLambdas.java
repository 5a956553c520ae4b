/*
 * Implements one four-argument function object whose behaviour is fixed by the variant given at
 * construction. Variant 0 passes its change flags on to a content function. Every other variant
 * draws a showcase entry inside an AnimatedContent scope. Both branches null-check their arguments
 * and return Unit.
 */
package app.navigation;


import kotlin.NoWhenBranchMatchedException;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ComposeLambdas implements kotlin.jvm.functions.Function4 {
    /**
     * Only 0 is matched explicitly; any other value runs the default showcase branch in invoke.
     */
    public final int variant;

    public ComposeLambdas(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        switch (this.variant) {
            case 0:
                Object entry = first;
                kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) second;
                Composer composer = (Composer) third;
                int changed = ((Integer) fourth).intValue();
                Intrinsics.checkNotNullParameter(entry, "$unused$var$");
                Intrinsics.checkNotNullParameter(content, "content");
                // Shifts the caller's flags right by 3 and keeps bits 1 to 3 (mask 14), so changed
                // = 56 gives 56 >> 3 = 7, then 7 & 14 = 6.
                content.invoke(composer, changed >> 3 & 14);
                return Unit.INSTANCE;
            default:
                androidx.compose.animation.AnimatedContentScope dreamScope = (androidx.compose.animation.AnimatedContentScope) first;
                library.showcase.ShowcaseEntry state = (library.showcase.ShowcaseEntry) second;
                Composer dreamComposer = (Composer) third;
                ((Integer) fourth).intValue();
                Intrinsics.checkNotNullParameter(dreamScope, "$this$AnimatedContent");
                Intrinsics.checkNotNullParameter(state, "content");
                // EmptyShowcase shows the app logo and LibraryShowcase shows that item. Any other
                // subtype opens and closes an empty group and then throws
                // NoWhenBranchMatchedException, so start and end calls stay paired on every path.
                if (state.equals(app.showcase.EmptyShowcase.INSTANCE)) {
                    dreamComposer.startReplaceGroup(1319869059);
                    dream.DreamScreen.showAppLogo(0, dreamComposer);
                    dreamComposer.endReplaceGroup();
                } else {
                    if (!(state instanceof app.showcase.LibraryShowcase)) {
                        dreamComposer.startReplaceGroup(1319867932);
                        dreamComposer.endReplaceGroup();
                        throw new NoWhenBranchMatchedException();
                    }
                    dreamComposer.startReplaceGroup(1319870901);
                    dream.DreamItem.showDreamItem((app.showcase.LibraryShowcase) state, dreamComposer, 0);
                    dreamComposer.endReplaceGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
